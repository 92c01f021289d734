/*
 * Handles the answer to VerifyOTP's OTP check and is registered as both the success and the error
 * listener. The verify button is re-enabled on every outcome. A JSON body holding "token" opens
 * CreateHealthID with the earlier transaction id, the mobile number, that token and the CR number.
 * Other JSON toasts its "message", and unparsable text or a failed request is reported.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The mobile OTP is verified: the health ID form gets the token it sends.
 */
public final class VerifyOtpCallback implements Response.Listener<String>, Response.ErrorListener {
    public final VerifyOTP activity;

    public VerifyOtpCallback(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.getVerifyButton().setEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("token")) {
                Intent intent = new Intent(activity, CreateHealthID.class);
                // The transaction id comes from the activity, not from this answer; only the token
                // is read from the response body.
                intent.putExtra("TxnId", activity.getTxnId());
                intent.putExtra("MobileNo", activity.getMobileNo());
                intent.putExtra("Token", json.getString("token"));
                intent.putExtra("crno", activity.getCrNo());
                activity.startActivity(intent);
                return;
            }
            Toast.makeText(activity, json.optString("message", "Please try again."), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error parsing response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.getVerifyButton().setEnabled(true);
        ErrorHandler.showError(activity, error);
    }
}
