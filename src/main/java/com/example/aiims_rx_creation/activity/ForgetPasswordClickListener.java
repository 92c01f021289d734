/*
 * Checks that a user name was typed on the forgot-password screen and, if so, shows a new OTP
 * bottom sheet over it.
 */
package com.example.aiims_rx_creation.activity;

import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.fragment.OtpBottomSheetFragment;

/**
 * Continue on the forgot-password screen: with a user name entered, opens the OTP sheet.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String username = activity.usernameEditText.getText().toString().trim();
        // The text is trimmed first, so a name of only spaces counts as empty and no sheet is
        // shown.
        if (username.isEmpty()) {
            Toast.makeText(activity, "Please enter username", Toast.LENGTH_SHORT).show();
            return;
        }
        OtpBottomSheetFragment sheet = new OtpBottomSheetFragment();
        // The tag names the sheet in the activity's fragment manager.
        sheet.show(activity.getSupportFragmentManager(), "OtpBottomSheetFragment");
    }
}
