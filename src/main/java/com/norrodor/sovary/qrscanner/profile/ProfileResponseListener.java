/*
 * Turns the profile JSON from ProfileRequest into AddressDetails and AbhaProfile objects stored on
 * the activity, then takes one of two paths chosen by intentForLinking. When linking, the gathered
 * fields and the crno intent extra go to linkAbhaWithCrNo. Otherwise the screen is filled, the
 * photo is shown and a QR code request is queued with the same token. A body that lacks the
 * address object, or is not JSON, is read again as an error envelope and its message is toasted.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseListener implements Response.Listener<String> {
    public final ProfileActivity activity;

    public ProfileResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responses) {
        ProfileActivity parent = activity;
        String resp = responses;

        try {
            JSONObject respObj = new JSONObject(resp);

            // A missing key becomes the text Not Available, and other values are coerced to text,
            // so a dayOfBirth of 5 becomes "5".
            String mFirstName = respObj.optString("firstName", "Not Available");
            String mMiddleName = respObj.optString("middleName", "Not Available");
            String mLastName = respObj.optString("lastName", "Not Available");
            String mDayOfBirth = respObj.optString("dayOfBirth", "Not Available");
            String mMonthOfBirth = respObj.optString("monthOfBirth", "Not Available");
            String mYearOfBirth = respObj.optString("yearOfBirth", "Not Available");
            String mPhrAddress = respObj.optString("phrAddress", "Not Available");
            String mHealthIdNumber = respObj.optString("healthIdNumber", "Not Available");
            String mGender = respObj.optString("gender", "Not Available");
            // Stored on the activity so the photo stays available after this callback; a missing
            // photo leaves the text Not Available.
            parent.profilePhotoBase64 = respObj.optString("profilePhoto", "Not Available");

            // Unlike the scalar fields, address is required: getJSONObject throws when it is
            // missing, and the body is then handled as an error envelope in the catch.
            JSONObject mAddrReqObj = respObj.getJSONObject("address");
            String mCountryName = mAddrReqObj.optString("countryName", "Not Available");
            String mStateName = mAddrReqObj.optString("stateName", "Not Available");
            parent.stateCode = mAddrReqObj.optString("stateCode", "Not Available");
            String mDistrictName = mAddrReqObj.optString("districtName", "Not Available");
            String mDistrictCode = mAddrReqObj.optString("districtCode", "Not Available");
            String mAddressLine = mAddrReqObj.optString("addressLine", "Not Available");
            String mPincode = mAddrReqObj.optString("pincode", "Not Available");

            parent.addressDetails = new AddressDetails(mCountryName, mStateName, mDistrictName, mAddressLine, mPincode);
            parent.abhaProfile = new AbhaProfile(mFirstName, mMiddleName, mLastName, mPhrAddress, mHealthIdNumber, mGender, mDayOfBirth, mMonthOfBirth, mYearOfBirth, false);

            if (parent.intentForLinking) {
                // The birth date is joined day-month-year, so 5, 8 and 1990 give 5-8-1990, and any
                // missing part appears as Not Available. crno is null when the launching intent
                // lacks that extra.
                parent.linkAbhaWithCrNo(
                        parent.abhaProfile.getFullName(),
                        parent.abhaProfile.phrAddress,
                        parent.abhaProfile.healthIdNumber,
                        parent.abhaProfile.dayOfBirth + "-" + parent.abhaProfile.monthOfBirth + "-" + parent.abhaProfile.yearOfBirth,
                        parent.addressDetails.address,
                        parent.addressDetails.state,
                        parent.addressDetails.district,
                        parent.abhaProfile.gender,
                        parent.getIntent().getStringExtra("crno"),
                        parent.authFlag,
                        parent.intentForLinking
                );
            } else {
                // fillProfile needs abhaProfile and addressDetails, which were assigned just
                // above.
                ProfileActivity.fillProfile(parent);
                ProfileActivity.showProfilePhoto(parent, parent.profilePhotoBase64);
                String token = parent.token;
                Volley.newRequestQueue(parent.getApplicationContext());
                Request<String> request = new QrCodeRequest(new QrCodeResponseListener(parent), new QrCodeErrorListener(parent), token);
                // A retry value of 0 is passed to BackoffRetryPolicy.
                request.setRetryPolicy(new BackoffRetryPolicy(0));
                // The reply goes to QrCodeResponseListener. A failure goes to QrCodeErrorListener,
                // which only hides the QR loader and shows a toast.
                VolleySingleton.getInstance(parent).addToRequestQueue(request);
                // The layouts switch right after the request is queued, so the profile is visible
                // while the QR code is still loading.
                parent.profileProgressLayout.setVisibility(View.GONE);
                parent.profileLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Loaders are hidden and the UI is refreshed before the envelope is read, so the
            // screen is usable even when no toast follows, for example with isSuccess 1 or an
            // empty details array.
            parent.loaderQrView.setVisibility(View.GONE);
            parent.loaderView.setVisibility(View.GONE);
            parent.refreshUi();
            try {
                JSONObject errObj = new JSONObject(responses);
                if (errObj.getInt("isSuccess") == 0) {
                    JSONObject errObj2 = errObj.getJSONObject("Error");
                    if (!errObj2.has("details")) {
                        Toast.makeText(parent, errObj2.optString("message", ""), Toast.LENGTH_SHORT).show();
                    } else {
                        JSONArray details = errObj2.getJSONArray("details");
                        if (details.length() > 0) {
                            Toast.makeText(parent, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (JSONException ex) {
                Toast.makeText(parent, "ABHA is not responding. Please retry", Toast.LENGTH_SHORT).show();
                parent.refreshUi();
                ex.printStackTrace();
            }
        }
    }
}
