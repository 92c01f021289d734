// Test of the stand-in for the hospital's servers (stubs/server): the patient app's salt -> token
// login against it, hashed as util/LoginResponseListener does, and the key service behind it.
package hospitalserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HospitalServerLoginTest {

    private HospitalServer server;

    @Before
    public void start() throws Exception {
        server = HospitalServer.startOnFreePort();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void saltThenTokenLoginGivesTheKeys() throws Exception {
        String api = server.baseUrl() + "HisServicesMobileApp/api/";
        String salt = call("GET", api + "auth/salt", null, null).trim();
        assertFalse(salt.isEmpty());

        // LoginResponseListener case 0: hash(hash(password + username) + salt).
        String user = server.apiUsername();
        String hashed = ErrorHandler.hash(ErrorHandler.hash(server.apiPassword() + user) + salt);
        String body = Json.write(Json.obj("username", user, "password", hashed, "salt", salt));
        Map<String, Object> answer = Json.parseObject(call("POST", api + "auth/token", body, null));
        String token = Json.str(answer.get("token"));
        assertFalse(token.isEmpty());
        assertTrue(Json.str(answer.get("expiresAt")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(salt, server.last("auth/token").json().get("salt"));

        // The same salt serves once; a wrong password gets no token.
        Map<String, Object> again = Json.parseObject(call("POST", api + "auth/token", body, null));
        assertEquals("", Json.str(again.get("token")));

        Map<String, Object> keys = Json.parseObject(call("POST", api + "encryption/get-key", "", token));
        assertEquals(server.aesKey(), keys.get("STORED_AES_KEY"));
        assertEquals("Bearer " + token, server.last("encryption/get-key").header("Authorization"));
    }

    private static String call(String method, String url, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] chunk = new byte[4096];
            int n;
            while (in != null && (n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
        }
        return buffer.toString("UTF-8");
    }
}
