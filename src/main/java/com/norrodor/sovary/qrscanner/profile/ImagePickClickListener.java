package com.norrodor.sovary.qrscanner.profile;

import android.content.Intent;
import android.view.View;

/** Picks a new profile photo from the gallery; the result (request code 101) comes back to the editor. */
public final class ImagePickClickListener implements View.OnClickListener {
    public final EditAbhaProfileActivity activity;

    public ImagePickClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }
}
