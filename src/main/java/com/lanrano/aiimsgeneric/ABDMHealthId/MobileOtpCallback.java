/*
 * Handles the answer to CheckAndGenerateMobileOTP's request and is registered as both Volley
 * listeners. The verify button is re-enabled on each outcome. When the JSON carries "txnId",
 * AadhaarCreateHealthID opens with that id, the Aadhaar number, the mobile number and the CR
 * number. Other JSON toasts its "message", and parse or network failures are reported.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The mobile number is checked: the health ID form follows with the transaction id.
 */
public final class MobileOtpCallback implements Response.Listener<String>, Response.ErrorListener {
    public final CheckAndGenerateMobileOTP activity;

    public MobileOtpCallback(CheckAndGenerateMobileOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.getVerifyButton().setEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("txnId")) {
                Intent intent = new Intent(activity, AadhaarCreateHealthID.class);
                intent.putExtra("TxnId", json.getString("txnId"));
                // Sent under the key "AadharNo", while GenerateOtpCallback and VerifyOtpCallback2
                // use "AadhaarNo"; Intent extra keys are matched exactly, so the receiving screen
                // must read this spelling.
                intent.putExtra("AadharNo", activity.getAadhaarNo());
                intent.putExtra("MobileNo", activity.getMobileNoValue());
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
