/*
 * Rejects a request when the doctor taps the reject button, and it requires a non-blank reason in
 * the message box. It submits the reason with status code "4" and the encoded FCM token through
 * DoctorDeskAdapter.submitResponse. It then restarts the hosting activity and closes the dialog.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

import java.net.URLEncoder;

public final class RejectClickListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final EditText input;
    public final int position;
    public final Dialog dialog;

    public RejectClickListener(int n, Dialog dialog, EditText editText, DoctorDeskAdapter doctorDeskAdapter) {
        this.adapter = doctorDeskAdapter;
        this.input = editText;
        this.position = n;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.input;
        // Trimming here means a reason of only spaces is refused, yet the text actually sent is
        // read again untrimmed.
        String string = editText.getText().toString().trim();
        if (string.equalsIgnoreCase("")) {
            editText.setError("Please enter a message for patient providing reason for rejecting econsultation request.");
            return;
        }
        SecurePreferences securePreferences = new SecurePreferences(this.adapter.context, 10);
        try {
            string = URLEncoder.encode(securePreferences.getFcmToken(), "UTF-8");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // The same variable is reused for the token, so it is reset to empty on failure to
            // keep the reason text out of the token argument.
            string = "";
        }
        DoctorDeskAdapter doctorDeskAdapter = this.adapter;
        String string2 = ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestId();
        String string3 = editText.getText().toString();
        DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position);
        DoctorDeskAdapter.submitResponse(doctorDeskAdapter, string2, "4", string3, string, doctorDeskRequest);
        // Relaunch the current activity to refresh its content
        Context context = doctorDeskAdapter.context;
        // Requires the adapter's context to be an Activity; the dialog is dismissed only after the
        // restart is requested.
        Activity activity = (Activity)context;
        Intent intent = activity.getIntent();
        activity.finish();
        context.startActivity(intent);
        this.dialog.dismiss();
    }
}
