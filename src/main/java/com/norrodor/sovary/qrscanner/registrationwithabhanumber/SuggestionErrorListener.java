/*
 * Volley error callback for the ABHA address suggestion request. It logs the failure and shows a
 * toast. It dismisses no progress dialog and leaves the spinner as it was.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** No suggestions could be fetched. */
public final class SuggestionErrorListener implements Response.ErrorListener {
    public final CreatePhrAddressActivity activity;

    public SuggestionErrorListener(CreatePhrAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(activity, "Unable to get ABHA address suggestions", Toast.LENGTH_SHORT).show();
    }
}
