/*
 * Parses the suggestion answer, which may be a bare JSON array or an object holding a
 * "suggestions" array, and passes that array to CreatePhrAddressActivity.populatePhrSpinner to
 * fill the spinner.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaErrors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Offers the suggested ABHA addresses (a JSON array, bare or as "suggestions") in the spinner. */
public final class SuggestionResponseListener implements Response.Listener<String> {
    public final CreatePhrAddressActivity activity;

    public SuggestionResponseListener(CreatePhrAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Only the first non-blank character decides the form: ["a","b"] is read as a bare
            // array, and {"suggestions":["a","b"]} as an object whose array is taken.
            JSONArray suggestions = response.trim().startsWith("[")
                    ? new JSONArray(response)
                    : new JSONObject(response).getJSONArray("suggestions");
            CreatePhrAddressActivity.populatePhrSpinner(activity, suggestions);
        } catch (JSONException e) {
            // Reached for malformed JSON, or for an object without a "suggestions" array; the
            // spinner is left untouched.
            AbhaErrors.show(activity, response, "Unable to get ABHA address suggestions");
        }
    }
}
