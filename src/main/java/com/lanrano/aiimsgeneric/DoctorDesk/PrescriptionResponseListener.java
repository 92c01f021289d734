/*
 * Handles the reply to saving a prescription. When the JSON contains PRES_PDF, it finishes the
 * consultation for the selected request and returns to DoctorRequestListActivity.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PrescriptionResponseListener implements Response.Listener {
   public final DeskActivity activity;

   public PrescriptionResponseListener(DeskActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object object) {
      String response = (String)object;
      DeskActivity activity = this.activity;
      try {
         // The value is unused. getString throws when the key is missing or the reply is not JSON,
         // which sends control to the outer catch and the failure toast.
         new JSONObject(response).getString("PRES_PDF");
         try {
            activity.finishConsultation(activity.selectedRequest.getCrNo(), activity.selectedRequest.getPatientName());
            Intent intent = new Intent(activity, DoctorRequestListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing list screen are finished.
            intent.addFlags(67108864);
            activity.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         activity.progressLayout.setVisibility(8);
         Toast.makeText(activity, "Unable to save prescription.", 0).show();
         e.printStackTrace();
      }
   }
}
