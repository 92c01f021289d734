/*
 * Handles a successful OTP resend. A non-empty transactionId from the reply is written into the
 * OTP screen's own intent under txnId, the extra that the resend and verify requests read the
 * transaction id from. A confirmation toast follows.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The OTP was sent again: the new transaction id replaces the old one. */
public final class ResendOtpListener implements Response.Listener<String> {
    public final VerifyOtpWithMobileNO activity;

    public ResendOtpListener(VerifyOtpWithMobileNO activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            String txnId = object.optString("transactionId", "");
            // A missing or empty id keeps the old txnId, but the success toast is still shown.
            if (!txnId.isEmpty()) {
                activity.getIntent().putExtra("txnId", txnId);
            }
            Toast.makeText(activity, "OTP sent again", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // Reached only when the reply is not a JSON object.
            AbhaErrors.show(activity, response, "Something went Wrong Please try again");
        }
    }
}
