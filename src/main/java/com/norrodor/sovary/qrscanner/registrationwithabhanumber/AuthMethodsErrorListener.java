/*
 * Volley error callback of the auth-methods request. It dismisses the progress dialog, makes the
 * ABHA number field editable by touch, prints the stack trace and shows a retry toast.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The ABHA number could not be checked; the number can be edited again. */
public final class AuthMethodsErrorListener implements Response.ErrorListener {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;

    public AuthMethodsErrorListener(CreateAbhaAddressWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        // Lets the user correct the number before trying again.
        activity.healthIdEditText.setFocusableInTouchMode(true);
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
