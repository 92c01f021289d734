/*
 * Handles the server reply to a visit save, hiding the progress card before anything else. It then
 * reads the JSON "success" field. "1" shows a dialog with the department, unit and queue number
 * and offers to skip or to capture vitals. "0" shows the server's message in an error dialog, and
 * any other value is shown as the error text itself. A reply that is not valid JSON, or that lacks
 * a required key, is shown raw in an "Error" dialog.
 */
package com.example.aiims_rx_creation.Nurse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Appointment.ActionClickListener;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

public final class VisitSaveResponseListener implements Response.Listener{
    public final newDepartmentVisit visit;

    public VisitSaveResponseListener(newDepartmentVisit visit) {
        this.visit = visit;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        newDepartmentVisit activity = visit;
        int state = newDepartmentVisit.emptyState;
        activity.hideProgress();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("success");
            if (success.equalsIgnoreCase("1")) {
                String department = jsonObject.getString("department");
                String unit = jsonObject.getString("unit");
                // getString throws when a key is absent, so a success reply without room_no or
                // message falls into the catch below, and no confirmation dialog is shown.
                jsonObject.getString("room_no");
                String queueNo = jsonObject.getString("queue_no");
                jsonObject.getString("message");
                // optString instead yields an empty string when episodeCode is missing, and that
                // value is still passed to the capture handler.
                String ctStr = jsonObject.optString("episodeCode");

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);

                View dialogView = activity.getLayoutInflater().inflate(LayoutIds.dialog_save, null);
                builder.setView(dialogView);

                Dialog dialog = builder.create();

                TextView dialogMessage = dialogView.findViewById(ViewIds.tv_dialog_message);
                dialogMessage.setText("eVisit succesfully saved for " + activity.patient.gender + " in " + department + "( " + unit + " ) with Queue No: " + queueNo+ "\nWould you like to capture the vitals?");

                View skipButton = dialogView.findViewById(ViewIds.btn_skip);
                View captureButton = dialogView.findViewById(ViewIds.btn_capture);

                // Handle "Skip" button click
                skipButton.setOnClickListener(new ClickRouter(14, this, dialog));

                // Handle "Capture" button click
                captureButton.setOnClickListener(new ActionClickListener(this, dialog, ctStr, queueNo, 2));
                dialog.show();
            }else if (success.equalsIgnoreCase("0")) {
                String errorMessage = jsonObject.getString("message");

                visit.showMessageDialog(errorMessage,"eVisit Unsuccessful");
            }
            else {
                visit.showMessageDialog(success,"eVisit Unsuccessful");
            }
        } catch (JSONException e) {
            e.toString();
            // The raw reply text becomes the dialog body, so a server error page or a plain-text
            // error remains visible to the user.
            visit.showMessageDialog(response, "Error");
            e.printStackTrace();
            newDepartmentVisit current = visit;
            int currentState = newDepartmentVisit.emptyState;
            current.hideProgress();
        }
    }
}
