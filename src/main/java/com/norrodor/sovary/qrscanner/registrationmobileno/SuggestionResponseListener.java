/*
 * Parses the suggestion reply into a JSONArray and hands it to
 * AbhaRegistrationActivity.populateSpinner to fill the address spinner.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Offers the suggested ABHA addresses (a JSON array, bare or as "suggestions") in the spinner. */
public final class SuggestionResponseListener implements Response.Listener<String> {
    public final AbhaRegistrationActivity activity;

    public SuggestionResponseListener(AbhaRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply whose trimmed text starts with [ is read as a bare array. Anything else must
            // be an object holding a suggestions array.
            JSONArray suggestions = response.trim().startsWith("[")
                    ? new JSONArray(response)
                    : new JSONObject(response).getJSONArray("suggestions");
            AbhaRegistrationActivity.populateSpinner(activity, suggestions);
        } catch (JSONException e) {
            // Reached when the reply is not JSON, or is an object without suggestions, such as an
            // error envelope.
            AbhaErrors.show(activity, response, "Unable to get ABHA address suggestions");
        }
    }
}
