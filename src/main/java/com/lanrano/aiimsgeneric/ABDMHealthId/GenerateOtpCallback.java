/*
 * Turns the answer to AadhaarGenerateOTP's OTP request into the next step. One instance serves as
 * both the success and the error listener of a Volley string request, and both paths first
 * re-enable the generate button. A JSON body with "txnId" starts AadhaarVerifyOTP with that id
 * plus the activity's Aadhaar and CR numbers. Other JSON shows its message, and unparsable text or
 * a network error is reported.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The Aadhaar OTP was sent: the OTP screen gets the transaction id.
 */
public final class GenerateOtpCallback implements Response.Listener<String>, Response.ErrorListener {
    public final AadhaarGenerateOTP activity;

    public GenerateOtpCallback(AadhaarGenerateOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Re-enabled before parsing, so a malformed body still leaves the button usable for
        // another try.
        activity.getGenerateButton().setEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("txnId")) {
                Intent intent = new Intent(activity, AadhaarVerifyOTP.class);
                intent.putExtra("TxnId", json.getString("txnId"));
                intent.putExtra("AadhaarNo", activity.getAadhaarNumber());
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
        activity.getGenerateButton().setEnabled(true);
        ErrorHandler.showError(activity, error);
    }
}
