/*
 * Handles a failed profile-edit request by closing the activity's progress dialog, showing a
 * generic retry toast and printing the stack trace. progressDialog must have been created before
 * the request was queued.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EditProfileErrorListener implements Response.ErrorListener {
    public final EditAbhaProfileActivity activity;

    public EditProfileErrorListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        EditAbhaProfileActivity parent = activity;
        parent.progressDialog.dismiss();
        Toast.makeText(parent, "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
