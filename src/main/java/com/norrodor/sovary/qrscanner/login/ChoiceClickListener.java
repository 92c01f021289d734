package com.norrodor.sovary.qrscanner.login;

import android.content.DialogInterface;

import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

/**
 * Item listener of the "Scan option" dialog of the ABHA profile: item 0 picks a QR image from the
 * gallery, item 1 opens the camera scanner. Mode 1 is the profile screen.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;
    public final int mode;

    public ChoiceClickListener(ProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.openGallery();
        } else {
            this.activity.openCamera();
        }
        dialog.dismiss();
    }
}
