/*
 * Success side of the profile-image upload: the reply is re-decoded and, only when it equals the
 * expected success text ignoring case, a cancellable OK dialog confirms the upload; other replies
 * show nothing.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

public final class UploadResponseListener implements Response.Listener<String> {
    public final PatientProfileFragment fragment;

    public UploadResponseListener(PatientProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try{
            // Volley decodes bodies without a declared charset as ISO-8859-1. Encoding back in
            // that charset restores the raw bytes, which are then read as UTF-8.
            response=new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);

            if (response.equalsIgnoreCase("image uploaded successfully !!")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setMessage("Image Uploaded Successfully!!");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "OK",
                        (dialog, id) -> dialog.cancel());

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
