/*
 * Handles the reply to the profile details request. It reads transactionId and opens
 * AbhaRegistrationActivity with it under txnId, along with the profile and address under
 * ABHA_PROFILE and ADDRESS_DETAILS, on top of every extra the profile screen received.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile was accepted: opens the ABHA address choice with the transaction id, the profile
 * and the address, passing the caller's extras on.
 */
public final class CreateProfileListener implements Response.Listener<String> {
    public final CreateProfile profile;
    public final AddressDetails addressDetails;
    public final AbhaProfile abhaProfile;

    public CreateProfileListener(CreateProfile profile, AddressDetails addressDetails, AbhaProfile abhaProfile) {
        this.profile = profile;
        this.addressDetails = addressDetails;
        this.abhaProfile = abhaProfile;
    }

    @Override
    public void onResponse(String response) {
        profile.progressDialog.dismiss();
        try {
            // getString throws when transactionId is missing, so an error envelope lands in the
            // catch and its message is shown through AbhaErrors.
            String txnId = new JSONObject(response).getString("transactionId");
            Intent intent = new Intent(profile, AbhaRegistrationActivity.class);
            if (profile.getIntent().getExtras() != null) {
                // The caller's extras are copied first so that txnId and the two objects put
                // afterwards replace any extras with the same names.
                intent.putExtras(profile.getIntent().getExtras());
            }
            intent.putExtra("txnId", txnId);
            intent.putExtra("ABHA_PROFILE", abhaProfile);
            intent.putExtra("ADDRESS_DETAILS", addressDetails);
            profile.startActivity(intent);
        } catch (JSONException e) {
            AbhaErrors.show(profile, response, "Something went Wrong Please try again");
        }
    }
}
