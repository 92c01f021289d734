/*
 * Closes the progress dialog and then always calls logoutLocally. The outcome is the same whether
 * success is true, false or missing, and also when the body is not JSON, since getBoolean throwing
 * leads to the catch, which logs out as well.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RefreshResponseListener implements Response.Listener<String> {
    public final ProfileActivity activity;

    public RefreshResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        ProfileActivity parent = activity;
        parent.progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            obj.getBoolean("success");
            parent.logoutLocally();
        } catch (JSONException e) {
            e.printStackTrace();
            parent.logoutLocally();
        }
    }
}
