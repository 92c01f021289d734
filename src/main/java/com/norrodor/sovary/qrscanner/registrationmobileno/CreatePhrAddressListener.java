package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ABHA address was created: opens the result screen, which links it with the CR number when
 * the caller asked for that; the profile, address and caller's extras travel on.
 */
public final class CreatePhrAddressListener implements Response.Listener<String> {
    public final AbhaRegistrationActivity activity;

    public CreatePhrAddressListener(AbhaRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            String phrAddress = object.optString("phrAddress", String.valueOf(activity.phrSpinner.getSelectedItem()));
            if (object.has("Error")) {
                AbhaErrors.show(activity, response, "Unable to create ABHA address");
                return;
            }
            Intent intent = new Intent(activity, ResponseAbhaAddressCreationActivity.class);
            if (activity.getIntent().getExtras() != null) {
                intent.putExtras(activity.getIntent().getExtras());
            }
            intent.putExtra("phrAdress", phrAddress);
            intent.putExtra("authMethod", "MOBILE_OTP");
            activity.startActivity(intent);
        } catch (JSONException e) {
            AbhaErrors.show(activity, response, "Something went Wrong Please try again");
        }
    }
}
