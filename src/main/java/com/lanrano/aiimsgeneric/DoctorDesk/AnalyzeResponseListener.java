/*
 * Success callback for an audio analysis upload. It decodes the raw response bytes, parses the
 * analyzed_data object and passes it to the activity along with the step. Step 1 also hides the
 * progress layout, and step 2 also queues a follow-up DeskStringRequest carrying the tag. If the
 * body is not JSON or lacks analyzed_data, it falls back to the same Retry/Dismiss alert as the
 * error listener.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Notification.VolleySingleton;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyzeResponseListener implements Response.Listener {
   public final DeskActivity activity;
   public final Integer step;
   public final String tag;
   public final File audioFile;

   public AnalyzeResponseListener(DeskActivity activity, Integer step, String tag, File audioFile) {
      this.activity = activity;
      this.step = step;
      this.tag = tag;
      this.audioFile = audioFile;
   }

   @Override
   public final void onResponse(Object object) {
      NetworkResponse response = (NetworkResponse)object;
      Integer step = this.step;
      DeskActivity activity = this.activity;
      // The bytes are decoded with the platform default charset, which is UTF-8 on Android, and
      // any charset in the response headers is ignored.
      String body = new String(response.data);
      try {
         if(step.intValue() == 1) {
            activity.progressLayout.setVisibility(8);
         } else if(step.intValue() == 2) {
            String tag = this.tag;
            Request<String> request = new DeskStringRequest(activity, new androidx.camera.core.processing.d(activity, "abc123", tag, 8), new ActionErrorListener(activity, 0));
            // The timeout is 50000 ms with one retry and a backoff multiplier of 1.0, so the retry
            // also waits up to 50 s.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
            ((RequestQueue)VolleySingleton.getInstance().requestQueue).add(request);
         }
         // This runs for every step, including values other than 1 and 2, which skip both
         // branches; a parse failure here jumps to the catch.
         activity.showAnalyzedData(step, new JSONObject(body).getJSONObject("analyzed_data"));
      } catch (JSONException e) {
         e.toString();
         e.fillInStackTrace();
         activity.progressLayout.setVisibility(8);
         // Offers to retry the analysis with the same parameters
         com.payu.socketverification.socketclient.client.VolleyErrorHandler.showAlertDialog(this.activity, "Alert", "Unable to Analyze Audio. Please Retry!", "Retry", "Dismiss", new androidx.camera.camera2.internal.compat.d(this, this.step, this.tag, this.audioFile, 7), new androidx.camera.camera2.internal.h(9));
      }
   }
}
