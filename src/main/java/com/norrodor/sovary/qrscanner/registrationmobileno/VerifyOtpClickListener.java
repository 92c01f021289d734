package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final VerifyOtpWithMobileNO otpField;
    public VerifyOtpClickListener(VerifyOtpWithMobileNO otpField) {
        this.otpField = otpField;
    }
    public void onClick(View view) {
        // Show the progress dialog
        otpField.progressDialog.show();

        // Get the OTP entered by the user
        String otpInput = androidx.profileinstaller.c.k(otpField.otpField);

        // Validate OTP length
        if (otpInput.length() == 6) {
            // Initialize the request queue
            Volley.newRequestQueue(otpField.getApplicationContext());

            // Create a request to verify OTP
            Request<String> jsonObjectRequest = new VerifyOtpRequest(otpField,
                    new MobileNoLoginResponseListener(otpField),
                    new VerifyOtpErrorListener(otpField), otpInput);

            // Set retry policy for the request
            RetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
            jsonObjectRequest.setRetryPolicy(retryPolicy);

            // Add the request to the queue
            SecurePreferences.getInstance(otpField).addToRequestQueue(jsonObjectRequest);

        } else {
            // Dismiss the progress dialog and show an error message
            otpField.progressDialog.dismiss();
            Toast.makeText(otpField, "Please enter 6 digit valid OTP", Toast.LENGTH_SHORT).show();
        }
    }

}
