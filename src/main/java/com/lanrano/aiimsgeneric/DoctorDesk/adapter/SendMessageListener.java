/*
 * Sends a free-text message for one request through DoctorDeskAdapter.updateRemark with flag "0".
 * It then clears the box, closes the dialog and restarts the hosting activity.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

public final class SendMessageListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final EditText input;
    public final int position;
    public final Dialog dialog;

    public SendMessageListener(int n, Dialog dialog, EditText editText, DoctorDeskAdapter doctorDeskAdapter) {
        this.adapter = doctorDeskAdapter;
        this.input = editText;
        this.position = n;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.input;
        // Two checks give different feedback: an empty box gets a field error, while text of only
        // whitespace, such as three spaces, passes this check and is stopped below with a toast.
        if (editText.getText().toString().equalsIgnoreCase("")) {
            editText.setError("Please enter a message for patient.");
            return;
        }
        String string = editText.getText().toString();
        if (string.trim().isEmpty()) {
            Toast.makeText(this.adapter.context, "Please enter message.", 0).show();
            return;
        }
        DoctorDeskAdapter doctorDeskAdapter = this.adapter;
        DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position);
        // The untrimmed text is sent, so leading or trailing spaces reach updateRemark unchanged.
        DoctorDeskAdapter.updateRemark(doctorDeskAdapter, doctorDeskRequest, string, "0");
        editText.getText().clear();
        this.dialog.dismiss();
        // Relaunch the current activity to refresh its content
        Context context = doctorDeskAdapter.context;
        // The adapter's context must be an Activity for this cast.
        Activity activity = (Activity)context;
        Intent intent = activity.getIntent();
        activity.finish();
        context.startActivity(intent);
    }
}
