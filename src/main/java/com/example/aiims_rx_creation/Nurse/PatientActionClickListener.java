/*
 * Handles the clicks of the patient demographic screen, one instance per button, choosing by the
 * action code given at construction. Code 0 closes the screen. Code 1 opens the new department
 * visit screen, passing the patient's details, and then closes this one. Any other value copies
 * the CR number shown on screen to the clipboard and confirms with a toast.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class PatientActionClickListener implements View.OnClickListener{
    public final int action;
    public final patientDemographic activity;

    public PatientActionClickListener(patientDemographic activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.action;
        patientDemographic activity = this.activity;
        switch (selected) {
            case 0:
                int closeCode = patientDemographic.DEFAULT_CODE;
                activity.finish();
                return;
            case 1:
                int visitCode = patientDemographic.DEFAULT_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, newDepartmentVisit.class);
                intent.putExtra("patientDetails", activity.patientDetails);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                // The number is read from the displayed text rather than from patientDetails, so
                // the copied value is exactly what the user sees.
                String crNo = ((TextView) activity.binding.crNoText).getText().toString();

                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("CR_No", crNo);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(activity, "CR_No copied", Toast.LENGTH_SHORT).show();

                return;
        }
    }
}
