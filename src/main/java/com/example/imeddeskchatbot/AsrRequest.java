/*
 * Builds the authenticated POST to the "asr_service" endpoint, which sends a user message together
 * with hospital, app and sender identifiers. The body is JSON encoded as UTF-8, and its language
 * field follows settings.enabled. The reply goes to the AsrResponseListener passed in, and
 * failures go to the AsrErrorListener.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AsrRequest extends StringRequest {
    public final ChatRequestHolder settings;
    public final String message;
    public final String hospitalCode;
    public final String appName;
    public final String sender;
    public final String token;

    public byte[] getBody() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("message", this.message);
            jsonBody.put("hoscode", this.hospitalCode);
            jsonBody.put("app_name", this.appName);
            jsonBody.put("sender", this.sender);
            String lang = "HI";
            // When settings.enabled is set the language is "EN"; otherwise the default "HI" stays.
            if (settings.enabled) lang = "EN";
            jsonBody.put("language", lang);
            return jsonBody.toString().getBytes("utf-8");
        } catch (JSONException | UnsupportedEncodingException e2) {
            e2.getMessage();
            e2.printStackTrace();
            // On a JSON or encoding failure the request carries no body, and the trace is only
            // logged.
            return null;
        }
    }

    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // The header value is "Bearer " followed by the token exactly as stored.
        headers.put("Authorization", "Bearer " + this.token);
        headers.toString();

        return headers;

    }

    public AsrRequest(ChatRequestHolder settings, AsrResponseListener responseListener, AsrErrorListener errorListener, String message, String hospitalCode, String appName, String sender, String token) {
        // Method 1 is Volley's POST, and the URL is the shared BASE_URL with "asr_service"
        // appended.
        super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "asr_service", (Response.Listener)responseListener, (Response.ErrorListener)errorListener);
        this.settings = settings;
        this.message = message;
        this.hospitalCode = hospitalCode;
        this.appName = appName;
        this.sender = sender;
        this.token = token;
    }

}
