/*
 * Handles the confirm tap on the e-stamping bottom sheet. It clears the activity's status message
 * and cancels the sheet, and for a single hospital code it opens the QMS slip screen and finishes
 * the current activity.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.eStamping.QMSSlip.QMSSlipActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class BottomSheetConfirmClickListener implements View.OnClickListener {
    public final EstampingActivity activity;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetConfirmClickListener(EstampingActivity estampingActivity,
                                           BottomSheetDialog bottomSheetDialog) {
        this.activity = estampingActivity;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // The status message is reset before the sheet closes, so the old text does not stay on
        // the activity.
        activity.statusMessage = "";
        bottomSheet.cancel();
        // The flow continues only when AppConstants.hospitalCode is exactly "98926"; for any other
        // code, or a null code, the user stays on the e-stamping screen with the sheet closed.
        if (Objects.equals(AppConstants.hospitalCode, "98926")) {
            activity.startActivity(new Intent(activity, QMSSlipActivity.class));
            // finish() removes the e-stamping activity from the back stack, so pressing Back on
            // the slip screen does not return to it.
            activity.finish();
        }
    }
}
