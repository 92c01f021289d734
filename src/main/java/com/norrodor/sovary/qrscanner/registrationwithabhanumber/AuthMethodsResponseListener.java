/*
 * Reads authMethods from the auth-methods reply and looks for MOBILE_OTP, ignoring case. If it is
 * found, control passes to sendCreateAbhaAddressRequest with the ABHA number and a mobile number,
 * and the progress dialog stays up for that request. If it is not found, or parsing fails, the
 * dialog is dismissed, the number field becomes editable again and a toast says why.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.widget.Toast;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaErrors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ABHA number exists: when it allows a mobile OTP, asks for the OTP to its mobile number.
 */
public final class AuthMethodsResponseListener implements Response.Listener<String> {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;
    public final String healthId;

    public AuthMethodsResponseListener(CreateAbhaAddressWithAbhaNumberActivity activity, String healthId) {
        this.activity = activity;
        this.healthId = healthId;
    }

    @Override
    public void onResponse(String response) {
        CreateAbhaAddressWithAbhaNumberActivity a = this.activity;
        try {
            JSONObject object = new JSONObject(response);
            // getJSONArray throws when authMethods is missing, so an error envelope goes to the
            // catch.
            JSONArray methods = object.getJSONArray("authMethods");
            boolean mobileOtp = false;
            for (int i = 0; i < methods.length(); i++) {
                // The loop runs to the end without breaking; one match is enough.
                if ("MOBILE_OTP".equalsIgnoreCase(methods.getString(i))) {
                    mobileOtp = true;
                }
            }
            if (!mobileOtp) {
                a.progressDialog.dismiss();
                a.healthIdEditText.setFocusableInTouchMode(true);
                Toast.makeText(a, "Mobile OTP is not available for this ABHA number", Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses mobile from the reply when present, otherwise the mobileno extra the caller
            // passed.
            CreateAbhaAddressWithAbhaNumberActivity.sendCreateAbhaAddressRequest(a, healthId,
                    object.optString("mobile", a.getIntent().getStringExtra("mobileno")));
        } catch (JSONException e) {
            a.progressDialog.dismiss();
            a.healthIdEditText.setFocusableInTouchMode(true);
            AbhaErrors.show(a, response, "Something went Wrong Please try again");
        }
    }
}
