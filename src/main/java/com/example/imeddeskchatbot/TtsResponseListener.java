/*
 * Parses the text-to-speech reply into a JSONObject and passes it to the callback. If the reply is
 * not valid JSON, the callback instead gets a generic error, in English when settings.enabled is
 * set or Hindi otherwise.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TtsResponseListener implements Response.Listener<String> {
       public final ChatRequestHolder settings;
       public final ResultCallback callback;


       @Override
       public void onResponse(String response) {
              ChatRequestHolder settings = this.settings;
              ResultCallback callback = this.callback;
              JSONObject jsonResponse = null;
              try {
                     jsonResponse = new JSONObject(response);
                     // onResponse is reached only after a successful parse, so the callback never
                     // receives a partial or null object.
                     callback.onResponse(jsonResponse);

              } catch (JSONException e) {
                     e.printStackTrace();
                     if (this.settings.enabled)
                            this.callback.onError("Something went wrong! Please try again.");
                     else
                            this.callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
              }
       }

       public TtsResponseListener(ChatRequestHolder settings, ResultCallback callback) {
              this.settings = settings;
              this.callback = callback;
       }


}
