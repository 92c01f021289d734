/*
 * Volley error callback of the profile details request. It dismisses the profile screen's progress
 * dialog, prints the stack trace and shows a generic retry toast.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The profile could not be sent. */
public final class CreateProfileErrorListener implements Response.ErrorListener {
    public final CreateProfile profile;

    public CreateProfileErrorListener(CreateProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        profile.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(profile, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
