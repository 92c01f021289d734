package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final VerifyOtpWithMobileNO activity;
    public ResendOtpClickListener(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }
    /**
     * The resend button is disabled and the timer is started before sending, so repeated taps
     * cannot queue duplicate requests.
     */
    public void onClick(View view) {
        // Show the progress dialog
        activity.progressDialog.show();

        // Disable the resend button
        activity.resendBtn.setEnabled(false);

        // Start the timer
        activity.startResendTimer();

        // Initialize the request queue
        Volley.newRequestQueue(activity.getApplicationContext());

        // Create a request to resend OTP
        Request<String> jsonObjectRequest = new ResendOtpRequest(activity,
                new ResendOtpListener(activity),
                new VerifyOtpErrorListener2(activity));

        // Set retry policy for the request
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
        jsonObjectRequest.setRetryPolicy(retryPolicy);

        // Add the request to the queue
        SecurePreferences.getInstance(activity).addToRequestQueue(jsonObjectRequest);
    }
}
