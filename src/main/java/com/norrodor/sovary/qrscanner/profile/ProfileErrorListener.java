/*
 * Handles a failed profile fetch from ProfileRequest: it shows a retry toast, lets the activity
 * refresh its UI, hides both loader views and prints the stack trace. It does not touch
 * profileProgressLayout, which the token and link handlers do hide.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProfileActivity parent = activity;
        Toast.makeText(parent,
                "ABHA is not responding. Please retry",
                Toast.LENGTH_SHORT).show();
        parent.refreshUi();
        parent.loaderQrView.setVisibility(View.GONE);
        parent.loaderView.setVisibility(View.GONE);
        error.printStackTrace();
    }
}
