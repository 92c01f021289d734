/*
 * When the request it listens to fails, the user is still logged out locally; the progress dialog
 * is closed afterwards and the error is printed.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RefreshErrorListener implements Response.ErrorListener {
    public final ProfileActivity activity;

    public RefreshErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ProfileActivity parent = activity;
        parent.logoutLocally();
        parent.progressDialog.dismiss();
        error.printStackTrace();
    }
}
