/*
 * Button handler for the dialog shown before page three is retaken. Type 0 launches the camera,
 * which writes the new image to page3.jpg in the app's files directory; request code 3 lets the
 * result for page three be told apart. Any other type just cancels the dialog.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.text.Strings;

import java.io.File;

public final class PageThreeCaptureDialogListener implements DialogInterface.OnClickListener {



    public final PageThreeClickListener host;

    public final int type;

    public PageThreeCaptureDialogListener(PageThreeClickListener host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0: {
                DocumentUploadActivity activity = host.activity;
                activity.jungleForRealm = new File(activity.getFilesDir(), "/page3.jpg");
                String packageName = activity.getApplicationContext().getPackageName();
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The provider authority is built from the package name and ".provider". The
                // "output" extra is EXTRA_OUTPUT, which makes the camera write the full image to
                // that URI.
                Uri photoURI = FileProvider.getUriForFile(activity, Strings.concatTwo(packageName, ".provider"), activity.jungleForRealm);
                takePictureIntent.putExtra("output", photoURI);
                activity.startActivityForResult(takePictureIntent, 3);
            }
            break;
            default:
                dialogInterface.cancel();
        }
    }
}
