/*
 * Error callback for an audio analysis request. It passes the Volley error to ErrorHandler, hides
 * the progress layout, then shows a Retry/Dismiss alert. The step, tag and audio file are held
 * only to be handed to the retry action, so a retry reuses the inputs of the failed call.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.io.File;
import java.util.Objects;

public final class AnalyzeErrorListener implements Response.ErrorListener {
   public final DeskActivity activity;
   public final Integer step;
   public final String tag;
   public final File audioFile;

   public AnalyzeErrorListener(DeskActivity activity, Integer step, String tag, File audioFile) {
      this.activity = activity;
      this.step = step;
      this.tag = tag;
      this.audioFile = audioFile;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      Objects.toString(error);
      DeskActivity activity = this.activity;
      ErrorHandler.handleError(activity, error);
      // The progress layout is hidden before the alert opens, so the dialog never sits over a
      // running spinner.
      activity.progressLayout.setVisibility(8);
      // Offers to retry the analysis with the same parameters
      com.payu.socketverification.socketclient.client.VolleyErrorHandler.showAlertDialog(this.activity, "Alert", "Unable to Analyze Audio. Please Retry!", "Retry", "Dismiss", new androidx.camera.camera2.internal.compat.d(this, this.step, this.tag, this.audioFile, 8), new androidx.camera.camera2.internal.h(10));
   }
}
