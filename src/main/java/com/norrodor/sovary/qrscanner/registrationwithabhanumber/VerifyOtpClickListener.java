/*
 * Handles the OTP screen's Verify button and the server's answer. onClick checks the OTP length,
 * shows the progress dialog and posts the OTP with the current "txnId" extra to
 * "confirm-init/transaction", with this object as both listeners. onResponse builds an AbhaProfile
 * and an AddressDetails from the answer and picks the next screen by whether "mappedPhrAddress"
 * has entries. It adds the new transaction id, "MOBILE_OTP", the profile and the address, then
 * finishes this screen and starts the next. onErrorResponse only reports the failure.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaErrors;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Verify" of the ABHA-number OTP screen: checks the 6-digit OTP. The answer carries the ABHA
 * number's profile and the ABHA addresses it already has: with some, they are shown to choose
 * from; with none, the new address is chosen at once. Profile, address and the caller's extras
 * travel on.
 */
public final class VerifyOtpClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
    public final VerifyOtpWithAbhaNumberActivity activity;

    public VerifyOtpClickListener(VerifyOtpWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpEditText.getText().toString().trim();
        // Only the trimmed length is checked: "123456" passes and "12345" is rejected before any
        // request is sent.
        if (otp.length() != 6) {
            Toast.makeText(activity, "Please enter 6 digit valid OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressDialog.show();
        // The transaction id is read from the intent at click time, so an id that
        // VerifyOtpResendClickListener stored there is the one sent.
        AbhaNumberRequest request = new AbhaNumberRequest("confirm-init/transaction",
                AbhaNumberRequest.body("otp", otp, "transactionId", activity.getIntent().getStringExtra("txnId")),
                this, this);
        // Same policy as the other ABHA requests: 10000 ms timeout and one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        VerifyOtpWithAbhaNumberActivity a = this.activity;
        a.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            // "transactionId" is required; without it the JSONException path runs and no screen is
            // started.
            String txnId = object.getString("transactionId");
            // optJSONArray returns null when the key is missing or is not an array, so a missing
            // list and an empty list both lead to address creation.
            JSONArray mapped = object.optJSONArray("mappedPhrAddress");
            // Missing name, gender and birth fields become empty strings; the ABHA number falls
            // back to the "healthIdNumber" extra from the previous screen.
            AbhaProfile profile = new AbhaProfile(object.optString("firstName", ""), object.optString("middleName", ""),
                    object.optString("lastName", ""), "",
                    object.optString("healthIdNumber", a.getIntent().getStringExtra("healthIdNumber")),
                    object.optString("gender", ""), object.optString("dayOfBirth", ""),
                    object.optString("monthOfBirth", ""), object.optString("yearOfBirth", ""), Boolean.FALSE);
            // The country is always "India"; state, district, address and pincode default to "".
            AddressDetails address = new AddressDetails("India", object.optString("stateName", ""),
                    object.optString("districtName", ""), object.optString("address", ""), object.optString("pincode", ""));
            Intent intent;
            // With two mapped addresses, for example, ShowAbhaAddressActivity gets them as the
            // array's JSON text; with zero, the flow goes straight to CreatePhrAddressActivity.
            if (mapped != null && mapped.length() > 0) {
                intent = AbhaNumberRequest.passOn(a, ShowAbhaAddressActivity.class);
                intent.putExtra("mappedPhrAddress", mapped.toString());
            } else {
                intent = AbhaNumberRequest.passOn(a, CreatePhrAddressActivity.class);
            }
            // Put after passOn so the id confirmed here replaces any older "txnId" the intent
            // already carries.
            intent.putExtra("txnId", txnId);
            intent.putExtra("authMethod", "MOBILE_OTP");
            intent.putExtra("ABHA_PROFILE", profile);
            intent.putExtra("ADDRESS_DETAILS", address);
            // Finishing first takes the OTP screen off the back stack, so Back from the next
            // screen does not return to it.
            a.finish();
            a.startActivity(intent);
        } catch (JSONException e) {
            AbhaErrors.show(a, response, "Something went Wrong Please try again");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
