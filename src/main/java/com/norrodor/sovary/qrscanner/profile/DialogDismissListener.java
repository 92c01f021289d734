package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.Toast;

/**
 * Click on the read-only date of birth of a KYC-verified ABHA profile: says that it can't be
 * edited.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final EditAbhaProfileActivity activity;

    public DialogDismissListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "This date of birth is as per KYC document can't be edited", Toast.LENGTH_SHORT).show();
    }
}
