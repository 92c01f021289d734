/*
 * Handles the reply to an appointment request. When Status is true, it cuts the request id out of
 * the message and passes it to the slot selection activity, together with the returned CR number
 * and the stored appointment details. When Status is false, it shows the server's message in an
 * alert. A missing key or malformed JSON shows a short toast instead.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class RaiseRequestResponseListener implements Response.Listener<String> {
  public final SlotSelectionActivity activity;
  public final String apptDetails;

  public RaiseRequestResponseListener(final SlotSelectionActivity act, final String details) {
    this.activity = act;
    this.apptDetails = details;
  }

  @Override
  public final void onResponse(final String response) {
    try {
      final JSONObject obj = new JSONObject(response);
      final boolean status = obj.getBoolean("Status");
      final String message = obj.getString("Message");
      final String crNo = obj.getString("CrNo");
      if (status) {
        // The request id sits in the message between "no " and " raised"
        final String requestId = message.substring(message.indexOf("no") + 3, message.indexOf("raised") - 1);
        SlotSelectionActivity.onRequestRaised(this.activity, requestId, crNo, this.apptDetails);
      } else {
        new AlertDialog.Builder(this.activity).setTitle("Cannot Raise Request").setMessage(message)
            .setNegativeButton("Ok", null).show();
      }
    } catch (final Exception e) {
      Toast.makeText(this.activity, "Sorry! unable to raise your request.try after sometime.",
          Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }
}
