/*
 * ResendOtpRequest takes this type as its error listener. It dismisses the OTP screen's progress
 * dialog, prints the stack trace and shows a generic retry toast.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The OTP could not be sent again. */
public final class VerifyOtpErrorListener2 implements Response.ErrorListener {
    public final VerifyOtpWithMobileNO activity;

    public VerifyOtpErrorListener2(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
