/*
 * Handles the answer to LinkVerifyHealthId's health ID check, acting as both Volley listeners of
 * the request. The verify button is re-enabled on every path. A JSON body with "authMethods" opens
 * LinkGenerateOTP with the health ID, those methods and the CR number. Other JSON toasts its
 * "message", and parse or request failures are reported.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The health ID exists: the authentication method is chosen next.
 */
public final class VerifyHealthIdCallback implements Response.Listener<String>, Response.ErrorListener {
    public final LinkVerifyHealthId activity;

    public VerifyHealthIdCallback(LinkVerifyHealthId activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.getVerifyButton().setEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("authMethods")) {
                Intent intent = new Intent(activity, LinkGenerateOTP.class);
                intent.putExtra("HeathId", activity.getHealthId());
                // The methods travel as text: String.valueOf on the opt result gives the value's
                // JSON form, so an array arrives as its bracketed JSON string, which
                // LinkGenerateOTP has to parse again.
                intent.putExtra("AuthMethods", String.valueOf(json.opt("authMethods")));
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
