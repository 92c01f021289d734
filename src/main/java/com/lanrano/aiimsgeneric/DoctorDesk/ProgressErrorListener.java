/*
 * Error callback paired with TextPostRequest. It hides the progress layout first, then hands the
 * Volley error to ErrorHandler.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ProgressErrorListener implements Response.ErrorListener {
   public final DeskActivity activity;

   public ProgressErrorListener(DeskActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      DeskActivity activity = this.activity;
      activity.progressLayout.setVisibility(8);
      ErrorHandler.handleError(activity, error);
   }
}
