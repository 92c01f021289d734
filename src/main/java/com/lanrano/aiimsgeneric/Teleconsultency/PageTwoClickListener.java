/*
 * Click handler for page two of DocumentUploadActivity. When pageTwoStatus is 1, it first shows a
 * dialog whose ok and cancel buttons are PageTwoCaptureDialogListener types 0 and 1. Otherwise it
 * launches the camera at once, writing to page2.jpg in the files directory with request code 2.
 * Any exception shows a camera-permission toast.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public final class PageTwoClickListener implements View.OnClickListener {
    public final DocumentUploadActivity activity;
    public final AlertDialog.Builder dialogBuilder;

    public PageTwoClickListener(DocumentUploadActivity activity, AlertDialog.Builder builder) {
        super();
        this.activity = activity;
        this.dialogBuilder = builder;
    }

    public void onClick(View view) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            AlertDialog.Builder dialogBuilder = this.dialogBuilder;
            DocumentUploadActivity activity = this.activity;
            String applicationId;
            if (activity.pageTwoStatus == 1) {
                // The builder is shared across clicks, so each click replaces the buttons set by
                // an earlier click before a new dialog is created.
                dialogBuilder.setPositiveButton((CharSequence)"ok", new PageTwoCaptureDialogListener(this, 0));
                dialogBuilder.setNegativeButton((CharSequence)"cancel", new PageTwoCaptureDialogListener(this, 1));
                dialogBuilder.create().show();
            } else {
                activity.jungleForRealm = new File(activity.getFilesDir(), "/page2.jpg");
                applicationId = activity.getApplicationContext().getPackageName();
                takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

                Uri photoURI;
                // getUriForFile throws if no provider with this authority maps the file. The
                // camera launch can also throw, and either failure reaches the toast.
                photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), applicationId + ".provider", activity.jungleForRealm);
                takePictureIntent.putExtra("output", photoURI);
                activity.startActivityForResult(takePictureIntent, 2);
            }
        } catch (Exception exception) {
            Toast.makeText(this.activity, "please give camera permission", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }
}
