/*
 * Drives the last step of creating an ABHA address. onClick takes the spinner's selection, keeps
 * it on the activity and posts it with the activity's txnId to "create-phr-address" through the
 * shared request queue, with this object as both listeners. onResponse treats a JSON body with an
 * "Error" key as a failure and otherwise opens the result screen. onErrorResponse covers network
 * and HTTP failures. Every answer path dismisses the progress dialog that onClick showed.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaErrors;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the ABHA address chosen in the spinner; on success the result screen links it with the
 * CR number when the caller asked for that.
 */
public final class CreatePhrAddressClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
    public final CreatePhrAddressActivity activity;

    public CreatePhrAddressClickListener(CreatePhrAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getSelectedItem returns null when the spinner has no entries, for example before
        // suggestions arrive or when none came back, so no request is sent then.
        Object selected = activity.phrSpinner.getSelectedItem();
        if (selected == null) {
            Toast.makeText(activity, "Please select an ABHA address", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept on the activity so onResponse can fall back to it when the answer does not echo
        // "phrAddress".
        activity.phrAddress = selected.toString();
        activity.progressDialog.show();
        AbhaNumberRequest request = new AbhaNumberRequest("create-phr-address",
                AbhaNumberRequest.body("phrAddress", activity.phrAddress, "transactionId", activity.txnId), this, this);
        // 10000 ms timeout, one retry, backoff multiplier 1; with Volley's policy the retry waits
        // 20000 ms, so onErrorResponse can come about 30 s after the click.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        CreatePhrAddressActivity a = this.activity;
        a.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            // A body that parses but carries an "Error" key is a failure the server reported
            // inside a successful HTTP answer.
            if (object.has("Error")) {
                AbhaErrors.show(a, response, "Unable to create ABHA address");
                return;
            }
            Intent intent = AbhaNumberRequest.passOn(a, ResponseAbhaAddressCreationActivity.class);
            // The extra key is "phrAdress" as written; the address the server echoes wins, and the
            // spinner choice saved in onClick is the fallback.
            intent.putExtra("phrAdress", object.optString("phrAddress", a.phrAddress));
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
