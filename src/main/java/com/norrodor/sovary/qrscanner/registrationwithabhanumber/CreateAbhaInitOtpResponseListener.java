/*
 * Handles the server's answer to the ABHA-number OTP request. It closes the progress dialog, makes
 * the ABHA number field editable again and reads "transactionId". It then starts the OTP screen
 * with that id, the activity's healthId and mobileNumber, on top of whatever
 * AbhaNumberRequest.passOn puts in the intent. mobileNumber is a public field the caller sets
 * before the answer arrives; if it is never set, the "mobileNo" extra is null.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.Intent;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaErrors;

import org.json.JSONException;
import org.json.JSONObject;

/** The OTP was sent: opens the OTP screen with the transaction, the ABHA number and the mobile number. */
public final class CreateAbhaInitOtpResponseListener implements Response.Listener<String> {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;
    public String mobileNumber;

    public CreateAbhaInitOtpResponseListener(CreateAbhaAddressWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        CreateAbhaAddressWithAbhaNumberActivity a = this.activity;
        a.progressDialog.dismiss();
        // Focus comes back before parsing, so the field is usable again whether or not the answer
        // parses.
        a.healthIdEditText.setFocusableInTouchMode(true);
        try {
            String txnId = new JSONObject(response).getString("transactionId");
            Intent intent = AbhaNumberRequest.passOn(a, VerifyOtpWithAbhaNumberActivity.class);
            intent.putExtra("txnId", txnId);
            intent.putExtra("healthIdNumber", a.healthId);
            intent.putExtra("mobileNo", mobileNumber);
            a.startActivity(intent);
        } catch (JSONException e) {
            // Reached for a body that is not JSON or has no "transactionId"; no screen is started
            // and AbhaErrors.show gets the raw body with a fallback message.
            AbhaErrors.show(a, response, "Something went Wrong Please try again");
        }
    }
}
