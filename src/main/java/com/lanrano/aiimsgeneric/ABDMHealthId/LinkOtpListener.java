/*
 * Handles the answer to LinkConfirmOTP's OTP confirmation and serves as both Volley listeners. The
 * verify button is re-enabled whatever happens. A JSON answer that names a "healthId" is taken as
 * the linked profile. Its fields are copied into extras for ConfirmLinking, together with the CR
 * number and an action flag of "1". Other JSON shows its "message", and a parse or network failure
 * is reported.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The linking OTP is confirmed: the profile the answer gives is shown for confirmation.
 */
public final class LinkOtpListener implements Response.Listener<String>, Response.ErrorListener {
    public final LinkConfirmOTP activity;

    public LinkOtpListener(LinkConfirmOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.getBtn_abdm_verify_otp().setEnabled(true);
        try {
            JSONObject json = new JSONObject(response);
            // Only "healthId" is tested; the profile fields below use optString, so any that are
            // absent reach ConfirmLinking as empty strings instead of raising an exception.
            if (json.has("healthId")) {
                Intent intent = new Intent(activity, ConfirmLinking.class);
                intent.putExtra("name", json.optString("name"));
                intent.putExtra("healthid", json.optString("healthId"));
                intent.putExtra("healthidnumber", json.optString("healthIdNumber"));
                intent.putExtra("gender", json.optString("gender"));
                intent.putExtra("yob", json.optString("yearOfBirth"));
                intent.putExtra("mobileno", json.optString("mobile"));
                intent.putExtra("address", json.optString("address"));
                intent.putExtra("state", json.optString("stateName"));
                intent.putExtra("district", json.optString("districtName"));
                intent.putExtra("crno", activity.getCrNumber());
                // ConfirmLinking receives this flag as the String "1", not as an int, so it must
                // be read with a String getter.
                intent.putExtra("actionflag", "1");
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
        activity.getBtn_abdm_verify_otp().setEnabled(true);
        ErrorHandler.showError(activity, error);
    }
}
