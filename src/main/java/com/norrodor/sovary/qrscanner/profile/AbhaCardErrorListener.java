package com.norrodor.sovary.qrscanner.profile;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The ABHA card could not be downloaded: says so and closes the card screen. */
public final class AbhaCardErrorListener implements Response.ErrorListener {
    public final AbhaCardActivity activity;

    public AbhaCardErrorListener(AbhaCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Unable to get ABHA card. Please try again", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
        activity.finish();
    }
}
