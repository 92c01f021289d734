package com.norrodor.sovary.qrscanner.registrationmobileno;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POST of a JSON body to the ABHA (PHR) service under the app's base address; the answer is
 * delivered as text. The requests of the ABHA creation flows extend it.
 */
public class AbhaJsonRequest extends StringRequest {
    public static final String PHR_BASE = AppConstants.BASE_URL + "hip/phr/";
    public final JSONObject body;

    public AbhaJsonRequest(String path, JSONObject body, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(Request.Method.POST, PHR_BASE + path, listener, errorListener);
        this.body = body;
    }

    /** Builds a body from key/value pairs. */
    public static JSONObject body(String... keyValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                object.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
