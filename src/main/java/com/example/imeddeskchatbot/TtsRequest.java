/*
 * Builds the authenticated POST to "tts_service" that asks for speech for a message. The JSON body
 * carries the text, the hospital, app and sender identifiers, and a language picked from
 * settings.enabled. The reply goes to the given TtsResponseListener and failures to the
 * TtsErrorListener. The extra callback is used only when building the body fails.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TtsRequest extends StringRequest {


        public final ChatRequestHolder settings;
        public final String message;
        public final String hospitalCode;
        public final String appName;
        public final String sender;
        public final ResultCallback callback;
        public final String token;

        public byte[] getBody() {
            ChatRequestHolder settings = this.settings;
            JSONObject json = new JSONObject();
            String text = this.message;
            text.toString();
            String lang;
            try {
                json.put("text", text);
                json.put("hoscode", this.hospitalCode);
                json.put("app_name", appName);
                json.put("sender", sender);
                if (settings.enabled)
                    lang = "EN";
                else
                    lang = "HI";
                json.put("language", lang);

            } catch (JSONException e2) {
                e2.printStackTrace();
                if (this.settings.enabled)
                    this.callback.onError("Something went wrong! Please try again.");
                else
                    this.callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
            }
            // getBytes() with no argument uses the platform default charset, unlike AsrRequest's
            // explicit UTF-8.
            return json.toString().getBytes();
        }

        public Map getHeaders() {
            java.util.HashMap<String, String> headers = new HashMap();
            headers.put("Content-Type", "application/json");
            // The header value is "Bearer " followed by the token exactly as given.
            headers.put("Authorization", "Bearer " + this.token);
            headers.toString();

            return headers;
        }

        public TtsRequest(ChatRequestHolder settings, TtsResponseListener responseListener, TtsErrorListener errorListener, String message, String hospitalCode, String appName, String sender, ResultCallback callback, String token) {
            // Method 1 is Volley's POST, and the endpoint is BASE_URL plus "tts_service".
            super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "tts_service", (Response.Listener) responseListener, (Response.ErrorListener) errorListener);
            this.settings = settings;
            this.message = message;
            this.hospitalCode = hospitalCode;
            this.appName = appName;
            this.sender = sender;
            this.callback = callback;
            this.token = token;
        }


}
