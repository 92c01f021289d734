/*
 * POST request asking the sendFCMNotificationWithCRPost endpoint to push a notification for a CR
 * number. The title is fixed, while crNo and the body text come from the caller; getBody packs all
 * three with a projectId into JSON.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmNotificationRequest extends StringRequest {
   public final String body;
   public final String crNo;
   public final String title;

   public FcmNotificationRequest(NotificationResponseListener listener, NotificationErrorListener errorListener, String crNo, String body) {
      // Method 1 is Volley's POST.
      super(1, com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "HisServicesMobileApp/fcmNotification/sendFCMNotificationWithCRPost", listener, errorListener);
      this.crNo = crNo;
      this.title = "eConsultation Completed";
      this.body = body;
   }

   @Override
   public final byte[] getBody() {
      JSONObject json = new JSONObject();

      try {
         json.put("crno", this.crNo);
         json.put("title", this.title);
         json.put("body", this.body);
         json.put("projectId", "YOUR_FIREBASE_PROJECT_ID");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return json.toString().getBytes();
   }

   @Override
   public final Map getHeaders() {
      return androidx.profileinstaller.c.q("Content-Type", "application/json");
   }
}
