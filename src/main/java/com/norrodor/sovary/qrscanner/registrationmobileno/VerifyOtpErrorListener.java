/*
 * Handles a Volley error for VerifyOtpWithMobileNO by closing its progress dialog, printing the
 * error and showing a short toast.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VerifyOtpErrorListener implements Response.ErrorListener {
    public final VerifyOtpWithMobileNO activity;

    public VerifyOtpErrorListener(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        VerifyOtpWithMobileNO me = activity;
        // Dismissed first so the screen is usable again while the toast shows.
        me.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(me, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
