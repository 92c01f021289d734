/*
 * On a click, shows a cancelable dialog titled Scan option that offers Gallery and Camera. The
 * tapped index, 0 or 1, goes to a ChoiceClickListener created for this activity with code 1. That
 * listener decides what each choice does.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.view.View;

import com.norrodor.sovary.qrscanner.login.ChoiceClickListener;

public final class ScanOptionClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ScanOptionClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity activity = this.activity;
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("Scan option");
        CharSequence[] options = {"Gallery", "Camera"};
        ChoiceClickListener listener = new ChoiceClickListener(activity, 1);
        // Sets the item list and the click listener on the dialog builder before create() is called.
        dialog.setItems(options, listener);
        dialog.setCancelable(true);
        dialog.create().show();
    }
}
