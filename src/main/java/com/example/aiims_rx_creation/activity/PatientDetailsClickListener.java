/*
 * Handles two buttons on the patient details screen, chosen by action. 0 closes the screen; any
 * other value copies the displayed CR number to the clipboard and confirms it with a short toast.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class PatientDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final PatientDetailsActivity activity;

    public PatientDetailsClickListener(PatientDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PatientDetailsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int requestCode = PatientDetailsActivity.REQUEST_CODE;
                    activity.finish();
                    return;
                }
            default:
                {
                    // The text is read when the click happens, so whatever the CR field shows at
                    // that moment is what gets copied.
                    String text = activity.binding.crNumberText.getText().toString();
                    ((ClipboardManager) activity.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("CR_No", text));
                    Toast.makeText(activity, "CR_No copied", 0).show();
                    return;
                }
        }
    }
}
