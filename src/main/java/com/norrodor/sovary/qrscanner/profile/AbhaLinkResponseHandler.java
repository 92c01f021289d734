/*
 * Handles the reply to a request that links the loaded health profile to a CR number, acting as
 * both the success and error callback of one Volley request. A reply counts as linked only when
 * status_code is "1" and the JSON text held in message parses to an object whose result is "1". In
 * that case the PHR address is saved and the abdmlinkConfirm extra is removed from the intent.
 * Every other outcome, including a parse error or a transport error, shows the same retry toast.
 * hideOnFailure decides whether the progress layout is hidden and a follow-up dialog appears, on
 * success as well as on failure.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class AbhaLinkResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final ProfileActivity activity;
    /**
     * Boxed flag that is unboxed wherever it is tested, so it must be non-null.
     */
    public final Boolean hideOnFailure;

    public AbhaLinkResponseHandler(ProfileActivity activity, Boolean hideOnFailure) {
        this.activity = activity;
        this.hideOnFailure = hideOnFailure;
    }

    @Override
    public void onResponse(String response) {
        Boolean localHideOnFailure = hideOnFailure;
        ProfileActivity parent = activity;
        try {
            // The whole parse sits under a catch of Exception, so malformed JSON, a missing key or
            // any exception inside a branch ends in the same failure toast.
            JSONObject crLinkJson = new JSONObject(response);
            String status = crLinkJson.getString("status_code");
            if (status.equalsIgnoreCase("1")) {
                String result = crLinkJson.getString("message");
                // message holds a nested JSON document as a string. For example,
                // {"status_code":"1","message":"{\"result\":\"1\"}"} takes the linked branch,
                // while a message that is not JSON text throws into the catch.
                JSONObject resultObject = new JSONObject(result);
                String linkStatus = resultObject.getString("result");

                if (linkStatus.equalsIgnoreCase("1")) {
                    // abhaProfile must already be set, as ProfileResponseListener does before it
                    // calls linkAbhaWithCrNo.
                    parent.prefsHelper.savePhrAddress(parent.abhaProfile.phrAddress);
                    parent.getIntent().removeExtra("abdmlinkConfirm");

                    Toast.makeText(parent,
                            "ABHA is successfully linked with Your CR Number",
                            Toast.LENGTH_SHORT).show();

                    if (localHideOnFailure) {
                        parent.profileProgressLayout.setVisibility(View.GONE);

                        // The dialog is posted only while the activity is alive, and action 0
                        // selects the post-link dialog in LinkResultDialogRunnable.
                        if (!parent.isFinishing() && !parent.isDestroyed()) {
                            parent.runOnUiThread(new LinkResultDialogRunnable(parent,
                                    "ABHA is successfully linked with Your CR Number", 0));
                        }
                    }
                } else {
                    Toast.makeText(parent,
                            "Unable to link ABHA with Your CR Number. Please try again later.",
                            Toast.LENGTH_SHORT).show();

                    if (localHideOnFailure) {
                        parent.profileProgressLayout.setVisibility(View.GONE);
                        // showLinkFailure runs only when hideOnFailure is true; otherwise the
                        // toast is the only feedback.
                        parent.showLinkFailure();
                    }
                }
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(parent,
                        "Unable to link ABHA with Your CR Number. Please try again later.",
                        Toast.LENGTH_SHORT).show();

                if (localHideOnFailure) {
                    parent.profileProgressLayout.setVisibility(View.GONE);
                    parent.showLinkFailure();
                }
            } else {
                Toast.makeText(parent,
                        "Unable to link ABHA with Your CR Number. Please try again later.",
                        Toast.LENGTH_SHORT).show();

                if (localHideOnFailure) {
                    parent.profileProgressLayout.setVisibility(View.GONE);
                    parent.showLinkFailure();
                }
            }
        } catch (Exception e) {
            Toast.makeText(parent,
                    "Unable to link ABHA with Your CR Number. Please try again later.",
                    Toast.LENGTH_SHORT).show();

            if (localHideOnFailure) {
                parent.profileProgressLayout.setVisibility(View.GONE);
                parent.showLinkFailure();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network or HTTP failure reported by Volley, which gets the same toast and hideOnFailure
        // handling as the parse-failure branch of onResponse.
        ProfileActivity parent = activity;
        Toast.makeText(parent,
                "Unable to link ABHA with Your CR Number. Please try again later.",
                Toast.LENGTH_SHORT).show();

        if (hideOnFailure) {
            parent.profileProgressLayout.setVisibility(View.GONE);
            parent.showLinkFailure();
        }
    }
}
