/*
 * Dismisses a result dialog when its button is clicked. Only when built with goToDashboard true
 * does it also finish the vitals activity and open NurseDashboard, so the vitals screen is not
 * left behind on the back stack.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final patient_vitals activity;
    public final AlertDialog dialog;
    public final boolean goToDashboard;

    public DialogDismissListener(patient_vitals activity, AlertDialog dialog, boolean goToDashboard) {
        this.activity = activity;
        this.dialog = dialog;
        this.goToDashboard = goToDashboard;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.goToDashboard) {
            this.activity.finish();
            this.activity.startActivity(new Intent(this.activity, NurseDashboard.class));
        }
    }
}
