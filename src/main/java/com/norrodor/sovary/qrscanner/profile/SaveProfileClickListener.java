/*
 * Checks the address and pin code first and returns early with a field error if either fails. It
 * then maps the chosen state and district names to their codes with the editor's readResponseJson,
 * and builds a JSON body from the editor's fields. It posts the body with the stored session
 * token, and the editor's response and error listeners handle the result. The address, pin code,
 * state and district are written back into the editor's public fields as it goes.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Saves the edited ABHA profile: checks address and pin code, looks up the codes of the chosen
 * state and district in the bundled response.json, and sends the profile with the session token.
 */
public final class SaveProfileClickListener implements View.OnClickListener {
    /**
     * Endpoint that receives the edited profile as a JSON POST.
     */
    public static final String UPDATE_URL = AppConstants.BASE_URL + "hip/phr/profile/phr/updateProfile";
    public final EditAbhaProfileActivity activity;

    public SaveProfileClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditAbhaProfileActivity a = this.activity;
        a.address = a.editTextAddress.getText().toString().trim();
        a.pincode = a.editTextPincode.getText().toString().trim();
        // Checked after trimming, so an address of only spaces is rejected.
        if (TextUtils.isEmpty(a.address)) {
            a.editTextAddress.setError("Address is Required");
            return;
        }
        // matches needs the whole string to be six digits: "110001" passes, while "11000" or "110
        // 001" fails.
        if (!a.pincode.matches("\\d{6}")) {
            a.editTextPincode.setError("invalid pincode");
            return;
        }
        // String.valueOf turns a missing selection into the text "null", which then matches no
        // name.
        a.state = String.valueOf(a.stateSpinner.getSelectedItem());
        a.district = String.valueOf(a.districtSpinner.getSelectedItem());
        try {
            // Expects an array of states, each with "name", "code" and a "districts" array of
            // objects with "name" and "code".
            JSONArray states = new JSONArray(a.readResponseJson());
            for (int i = 0; i < states.length(); i++) {
                JSONObject state = states.getJSONObject(i);
                if (state.getString("name").equals(a.state)) {
                    // Without a "code" key the previous code is kept. If no state matches, both
                    // codes stay as they were.
                    a.stateCode = state.optString("code", a.stateCode);
                    JSONArray districts = state.getJSONArray("districts");
                    for (int j = 0; j < districts.length(); j++) {
                        // The loop doesn't stop at a match, so with duplicate district names the
                        // last one wins.
                        if (districts.getJSONObject(j).getString("name").equals(a.district)) {
                            a.districtCode = districts.getJSONObject(j).optString("code", a.districtCode);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed file is only logged, and saving goes on with the codes found so far.
            e.printStackTrace();
        }
        String[] genderCodes = {"M", "F", "O"};
        final JSONObject body = new JSONObject();
        try {
            body.put("firstName", a.firstNameEditText.getText().toString().trim());
            body.put("middleName", a.middleNameEditText.getText().toString().trim());
            body.put("lastName", a.lastNameEditText.getText().toString().trim());
            body.put("dayOfBirth", a.dayofbirth);
            body.put("monthOfBirth", a.monthofbirth);
            body.put("yearOfBirth", a.yearofbirth);
            // The index is clamped into 0 to 2: -1 sends "M", 1 sends "F", and 5 sends "O".
            body.put("gender", genderCodes[Math.min(Math.max(a.genderindex, 0), 2)]);
            body.put("address", a.address);
            body.put("pincode", a.pincode);
            body.put("stateCode", a.stateCode);
            body.put("districtCode", a.districtCode);
            // Base64.DEFAULT output holds line breaks, which are removed here; without a photo, an
            // empty string is sent.
            body.put("profilePhoto", a.profilePhotobase64 == null ? "" : a.profilePhotobase64.replace("\n", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a stored token, an empty X-Token header is sent.
        final String token = PreferenceManager.getDefaultSharedPreferences(a.getBaseContext()).getString("token", "");
        a.progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, UPDATE_URL,
                new EditProfileResponseListener(a), new EditProfileErrorListener(a)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Token", token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is built once above and only serialised here, so every retry sends the
                // same JSON.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // 10-second timeout, one retry, and a backoff multiplier of 1, so the retry also waits 10
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(a).addToRequestQueue(request);
    }
}
