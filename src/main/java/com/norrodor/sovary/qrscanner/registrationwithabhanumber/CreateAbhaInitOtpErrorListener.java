/*
 * Volley error callback of the OTP init request. It dismisses the progress dialog, makes the ABHA
 * number field editable by touch again, prints the stack trace and shows a retry toast.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The OTP could not be sent. */
public final class CreateAbhaInitOtpErrorListener implements Response.ErrorListener {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;

    public CreateAbhaInitOtpErrorListener(CreateAbhaAddressWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        activity.healthIdEditText.setFocusableInTouchMode(true);
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
