/*
 * Volley error callback of the ABHA address creation request. It dismisses the registration
 * screen's progress dialog, prints the error's stack trace and shows a generic retry toast.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The ABHA address could not be created. */
public final class CreatePhrErrorListener implements Response.ErrorListener {
    public final AbhaRegistrationActivity activity;

    public CreatePhrErrorListener(AbhaRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the dialog does not stay up after a failed request.
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
