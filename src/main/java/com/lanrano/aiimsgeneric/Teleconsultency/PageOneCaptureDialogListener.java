/*
 * Button handler for the dialog shown before page one is retaken. Type 0 launches the camera,
 * which writes the new image to page1.jpg in the app's files directory; request code 1 lets the
 * result for page one be told apart. Any other type just cancels the dialog.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.text.Strings;

import java.io.File;

public final class PageOneCaptureDialogListener implements DialogInterface.OnClickListener {


    public final PageOneClickListener host;

    public final int type;

    public PageOneCaptureDialogListener(PageOneClickListener host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0: {
                DocumentUploadActivity activity = host.activity;
                activity.jungleForRealm = new File(activity.getFilesDir(), "/page1.jpg");
                String packageName = activity.getApplicationContext().getPackageName();
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The provider authority is built from the package name and ".provider". The
                // "output" extra is EXTRA_OUTPUT, which makes the camera write the full image to
                // that URI.
                Uri photoURI = FileProvider.getUriForFile(activity, Strings.concatTwo(packageName, ".provider"), activity.jungleForRealm);
                takePictureIntent.putExtra("output", photoURI);
                activity.startActivityForResult(takePictureIntent, 1);
            }
            break;
            default:
                dialogInterface.cancel();
        }
    }
}
