/*
 * Checks that AuthJsonRequest is a POST whose headers carry the given token as "Bearer tok" and a
 * JSON content type.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthJsonRequestTest {

    @Test
    public void postsTheJsonBodyWithTheBearerToken() {
        AuthJsonRequest request = new AuthJsonRequest("http://localhost/verify", null, null, "{\"otp\":\"1234\"}", "tok");

        Map<?, ?> headers = request.getHeaders();
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("Bearer tok", headers.get("Authorization"));
        assertEquals("application/json", headers.get("Content-Type"));
        // The body must be the JSON string exactly as passed in, decoded as UTF-8.
        assertEquals("{\"otp\":\"1234\"}", new String(request.getBody(), StandardCharsets.UTF_8));
    }
}
