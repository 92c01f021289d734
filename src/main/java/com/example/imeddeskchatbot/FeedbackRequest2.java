/*
 * Sends a user's feedback on a chatbot answer as a JSON POST to feedback_service1 under the
 * configured base URL. The constructor only stores the query, answer array, feedback value,
 * sender, hoscode, app name, input-mode flag and token. Volley calls getBody and getHeaders later,
 * when the request runs. Replies go to the message listener and network failures to the print-only
 * error listener. The session's enabled flag picks both the language field and the language of any
 * error text.
 */
package com.example.imeddeskchatbot;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackRequest2 extends StringRequest {
    public final String appName;
    public final Integer asrFlag;
    public final ResultCallback callback;
    public final JSONArray answer;
    public final String feedback;
    public final String hosCode;
    public final String query;
    public final ChatRequestHolder session;
    public final String sender;
    public final String token;

    public FeedbackRequest2(ChatRequestHolder holder, MessageResponseListener messageResponseListener, PrintErrorListener printErrorListener, String query, JSONArray answer, String feedback, String sender, String hosCode, String appName, Integer asrFlag, ResultCallback callback, String token) {
        // Method 1 is POST in Volley's Request.Method constants.
        super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "feedback_service1", messageResponseListener, printErrorListener);
        this.session = holder;
        this.query = query;
        this.answer = answer;
        this.feedback = feedback;
        this.sender = sender;
        this.hosCode = hosCode;
        this.appName = appName;
        this.asrFlag = asrFlag;
        this.callback = callback;
        this.token = token;
    }

    @Override // com.android.volley.Request
    public final byte[] getBody() {
        ChatRequestHolder holder = this.session;
        Integer flag = this.asrFlag;
        JSONObject body = new JSONObject();
        String query = this.query;
        query.toString();
        try {
            body.put("query", query);
            body.put("answer", this.answer);
            body.put("feedback", this.feedback);
            body.put("sender", this.sender);
            body.put("hoscode", this.hosCode);
            body.put("app_name", this.appName);
            // EN is sent when the session flag is enabled and HI otherwise; the same flag picks
            // the error message language below.
            if (holder.enabled) {
                body.put("language", "EN");
            } else {
                body.put("language", "HI");
            }
            // Maps the integer input mode to a label: 1 gives typed_query, 2 gives asr_only_query
            // and 3 gives asr_edited_query. Any other value, such as 0 or 7, also gives
            // asr_only_query, and a null flag throws on intValue.
            body.put("asr_flag", flag.intValue() == 1 ? "typed_query" : flag.intValue() == 2 ? "asr_only_query" : flag.intValue() == 3 ? "asr_edited_query" : "asr_only_query");
            body.toString(4);
        } catch (JSONException e) {
            e.printStackTrace();
            boolean english = holder.enabled;
            ResultCallback resultCallback = this.callback;
            if (english) {
                resultCallback.onError("Something went wrong! Please try again.");
            } else {
                resultCallback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
            }
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the Hindi text
        // is encoded as UTF-8.
        return body.toString().getBytes();
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        // The token is concatenated as it is, so a null token produces "Bearer null".
        headers.put("Authorization", "Bearer " + this.token);
        headers.toString();
        return headers;
    }
}
