/*
 * Error callback for desk requests. Whatever the action code, it hides the activity's progress
 * layout so the spinner does not stay up after a failure.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ActionErrorListener implements Response.ErrorListener {
   public final int action;
   public final DeskActivity activity;

   public ActionErrorListener(DeskActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      int action = this.action;
      DeskActivity activity = this.activity;
      switch(action) {
      case 0:
         Objects.toString(error);
         // 8 is View.GONE, so the layout also gives up its space.
         activity.progressLayout.setVisibility(8);
         break;
      default:
         error.toString();
         activity.progressLayout.setVisibility(8);
      }

   }
}
