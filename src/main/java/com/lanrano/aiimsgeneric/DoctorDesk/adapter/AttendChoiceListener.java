/*
 * Handles the two buttons of the attend-now-or-later prompt raised by AttendClickListener, reading
 * the row position, the adapter and the message box from that owner listener. Both choices
 * URL-encode the stored FCM token. Both then pass the selected request's id, status code "1", the
 * typed message, the token and the request itself to DoctorDeskAdapter.submitResponse. Option 0
 * first opens DeskActivity for the request. Any other option instead finishes and restarts the
 * hosting activity after submitting.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

import java.io.Serializable;
import java.net.URLEncoder;

public final class AttendChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 takes the first case, and every other value, including the 1
     * passed for the later button, takes the default case.
     */
    public final int option;
    public final AttendClickListener owner;

    public AttendChoiceListener(AttendClickListener attendClickListener, int n) {
        this.option = n;
        this.owner = attendClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Stays empty when reading or encoding the token throws, so submitResponse then receives
        // an empty token and the call still goes ahead.
        String string = "";
        switch (this.option) {
            case 0: {
                DoctorDeskAdapter doctorDeskAdapter = this.owner.adapter;
                // The request travels to DeskActivity as a Serializable extra under
                // patientdetails, and the activity is started before the response is submitted.
                Intent intent = new Intent(doctorDeskAdapter.context, DeskActivity.class);
                intent.putExtra("patientdetails", (Serializable)doctorDeskAdapter.requests.get(this.owner.position));
                intent.putExtras(new Bundle());
                doctorDeskAdapter.context.startActivity(intent);
                SecurePreferences securePreferences = new SecurePreferences(doctorDeskAdapter.context, 10);
                try {
                    string = URLEncoder.encode(securePreferences.getFcmToken(), "UTF-8");
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                String string2 = ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.owner.position)).getRequestId();
                String string3 = this.owner.input.getText().toString();
                DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.owner.position);
                DoctorDeskAdapter.submitResponse(doctorDeskAdapter, string2, "1", string3, string, doctorDeskRequest);
                dialogInterface.dismiss();
                return;
            }
            default: {
                SecurePreferences securePreferences = new SecurePreferences(this.owner.adapter.context, 10);
                try {
                    string = URLEncoder.encode(securePreferences.getFcmToken(), "UTF-8");
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                AttendClickListener attendClickListener = this.owner;
                DoctorDeskAdapter doctorDeskAdapter = attendClickListener.adapter;
                String string4 = ((DoctorDeskRequest)doctorDeskAdapter.requests.get(attendClickListener.position)).getRequestId();
                EditText editText = this.owner.input;
                String string5 = editText.getText().toString();
                DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)this.owner.adapter.requests.get(this.owner.position);
                DoctorDeskAdapter.submitResponse(doctorDeskAdapter, string4, "1", string5, string, doctorDeskRequest);
                AttendClickListener attendClickListener2 = this.owner;
                DoctorDeskAdapter doctorDeskAdapter2 = attendClickListener2.adapter;
                // Relaunch the current activity to refresh its content
                Context context = doctorDeskAdapter2.context;
                // The adapter's context must be an Activity or this cast throws; the response is
                // submitted before the restart, and the dialog is dismissed last.
                Activity activity = (Activity)context;
                Intent intent = activity.getIntent();
                activity.finish();
                context.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
