/*
 * Handles the server's reply to the appointment POST, which it parses as JSON with the keys
 * Status, Message and CrNo. On success it notifies the doctor for the chosen slot and opens
 * TeleAppointmentSummaryActivity with the request number, the CR number and both detail payloads,
 * then finishes the slot screen. On failure it shows the server's message in a dialog.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class AppointmentRequestListener implements Response.Listener {
    public final String slotDate;
    public final String slotTime;
    public final String apptDetails;
    public final TeleAppointmentSlotSelectionActivity activity;

    public AppointmentRequestListener(TeleAppointmentSlotSelectionActivity activity, String apptDetails, String slotDate, String slotTime) {
        this.activity = activity;
        this.apptDetails = apptDetails;
        this.slotDate = slotDate;
        this.slotTime = slotTime;
    }


    public void onResponse(Object response) {
        String response1 = (String)response;

        try {
            JSONObject response_ = new JSONObject(response1);
            // All three keys are read before Status is checked, so a reply without CrNo throws
            // even when Status is false, and ends at the toast.
            boolean status = response_.getBoolean("Status");
            String responseMessage = response_.getString("Message");
            String CRNo = response_.getString("CrNo");

            String apptDetails = this.apptDetails;
            if (status) {
                // The request number is taken from the message text, starting three characters
                // after the first "no" and ending one character before "raised". For "Request no
                // 123 raised", indexOf("no") is 8, so the start is 11; indexOf("raised") is 15, so
                // the end is 14, giving "123". Without "raised" the end is -2 and substring
                // throws.
                String srNo = responseMessage.substring(responseMessage.indexOf("no") + 3, responseMessage.indexOf("raised") - 1);
                TeleAppointmentSlotSelectionActivity.sendDoctorNotification(this.activity, this.slotDate, this.slotTime);
                Intent intent = new Intent(this.activity, TeleAppointmentSummaryActivity.class);
                intent.putExtra("requestId", srNo);
                intent.putExtra("crno", CRNo);
                intent.putExtra("screeningDetails", this.activity.appointmentDetails);
                intent.putExtra("apptDetails", apptDetails);
                this.activity.startActivity(intent);
                // Finishing removes the slot screen from the back stack, so Back from the summary
                // does not return to it.
                this.activity.finish();
            } else {
                (new AlertDialog.Builder(this.activity))
                        .setTitle("Cannot Raise Request")
                        .setMessage(responseMessage)
                        .setNegativeButton("Ok", null)
                        .show();
            }
        } catch (Exception e) {
            // Any failure lands here with one generic toast, whether the reply is not JSON, a key
            // is missing, or the number can't be extracted.
            Toast.makeText(this.activity, "Sorry! unable to raise your request.try after sometime.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
