/*
 * Handles a failed QR code request by hiding only the QR loader, showing a reload toast and
 * printing the stack trace. The profile already shown by ProfileResponseListener stays on screen.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class QrCodeErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public QrCodeErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProfileActivity parent = activity;
        parent.loaderQrView.setVisibility(View.GONE);
        Toast.makeText(parent, "Unable to get Qr Code. Please reload", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
