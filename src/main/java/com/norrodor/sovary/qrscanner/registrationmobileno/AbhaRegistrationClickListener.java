/*
 * Handles the scan button of AbhaRegistrationActivity by showing its progress dialog and queueing
 * a CreatePhrRequest built from that activity, with create-PHR success and error listeners bound
 * to the same activity.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public final class AbhaRegistrationClickListener implements View.OnClickListener {
    public final AbhaRegistrationActivity activity;

    public AbhaRegistrationClickListener(AbhaRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AbhaRegistrationActivity me = activity;
        // Shown before the request is built and queued, so it is already visible when either
        // listener runs.
        me.progressDialog.show();

        Volley.newRequestQueue(me.getApplicationContext());

        int socketTimeout = 100 * 100; // 10 seconds
        Request<String> request = new CreatePhrRequest(
                me,
                new CreatePhrAddressListener(me),
                new CreatePhrErrorListener(me));

        // Same 10 s first timeout and default retry settings as the suggestion request in
        // AbhaRegistrationActivity.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        // Add the request to the RequestQueue.
        SecurePreferences.getInstance(me).addToRequestQueue(request);
    }
}
