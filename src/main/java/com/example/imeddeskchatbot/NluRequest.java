/*
 * Posts a user's chat message as JSON to nlu_service1 under the base URL, with a Bearer token
 * header. The constructor only stores the fields; Volley calls getBody and getHeaders when it
 * sends the request. Replies go to the JSON-array listener, which hands the first object to the
 * callback. Network errors go to the error listener, which reports a message in the session's
 * language.
 */
package com.example.imeddeskchatbot;

import androidx.camera.camera2.internal.s1;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NluRequest extends StringRequest {
    public final String sender;
    public final String message;
    public final Integer asrFlag;
    public final String hosCode;
    public final String appName;
    public final ResultCallback callback;
    public final ChatRequestHolder session;
    public final String token;

    public NluRequest(ChatRequestHolder holder, JsonArrayResponseListener jsonArrayResponseListener, ErrorMessageListener errorMessageListener, String sender, String message, Integer asrFlag, String hosCode, String appName, s1 callback, String token) {
        // Method 1 is POST in Volley's Request.Method constants.
        super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "nlu_service1", jsonArrayResponseListener, errorMessageListener);
        this.session = holder;
        this.sender = sender;
        this.message = message;
        this.asrFlag = asrFlag;
        this.hosCode = hosCode;
        this.appName = appName;
        this.callback = callback;
        this.token = token;
    }

    @Override // com.android.volley.Request
    public final byte[] getBody() {
        ChatRequestHolder holder = this.session;
        Integer flag = this.asrFlag;
        JSONObject body = new JSONObject();
        try {
            body.put("sender", this.sender);
            body.put("message", this.message);
            // Uses the same mapping as the feedback request: 1 gives typed_query, 2 gives
            // asr_only_query and 3 gives asr_edited_query, and any other value falls back to
            // asr_only_query.
            body.put("asr_flag", flag.intValue() == 1 ? "typed_query" : flag.intValue() == 2 ? "asr_only_query" : flag.intValue() == 3 ? "asr_edited_query" : "asr_only_query");
            body.put("hoscode", this.hosCode);
            body.put("app_name", this.appName);
            // The session's enabled flag picks EN and otherwise HI; the error text below follows
            // the same flag.
            body.put("language", holder.enabled ? "EN" : "HI");
            body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            String errorMessage = holder.enabled ? "Something went wrong! Please try again." : "कुछ गलत हो गया! कृपया पुन: प्रयास करें।";
            this.callback.onError(errorMessage);
        }
        return body.toString().getBytes();
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        // The token is concatenated as it is, so a null token yields "Bearer null".
        headers.put("Authorization", "Bearer " + this.token);
        headers.toString();
        return headers;
    }
}
