/*
 * Sends a POST string request with a bearer token header and a JSON body holding the user name,
 * stored password, salt and hospital code. Before sending, the body text goes through an encoding
 * helper and is then converted to UTF-8 bytes. Replies go to a DashboardResponseListener and
 * failures go to a DashboardDataListener.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Request for login API.
 */
public final class LoginRequest extends com.android.volley.toolbox.StringRequest {
    public final DashboardActivity activity;

    public LoginRequest(DashboardActivity activity, String url, DashboardResponseListener listener, DashboardDataListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final java.util.Map getHeaders() {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        // C() gives the session's bearer token
        headers.put("Authorization", "Bearer " + activity.sessionHelper.C());
        headers.put("Accept", "application/json");
        headers.toString();
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        // Without this override, StringRequest would declare a form-encoded body, which would not
        // match the JSON text that getBody returns.
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        try {
            android.content.SharedPreferences sp = (android.content.SharedPreferences) activity.sessionHelper.b_2;
            org.json.JSONObject requestBody = new org.json.JSONObject();
            // E(), z() and y() give the user name, salt and hospital code
            requestBody.put("user", activity.sessionHelper.E());
            // The password is read straight from the helper's SharedPreferences; when the key is
            // absent, an empty string is used.
            requestBody.put("pass", sp.getString("password", ""));
            requestBody.put("salt", activity.sessionHelper.z());
            requestBody.put("hcode", activity.sessionHelper.y());
            requestBody.toString();
            // The body is encoded before it is sent
            String jsonStringEnc = kotlinx.coroutines.e0.r(activity.getApplicationContext(), requestBody.toString());
            // Any failure in building or encoding ends in the catch below, which prints the stack
            // trace and returns null instead of a body.
            return jsonStringEnc.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
