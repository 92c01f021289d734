/*
 * Validates the health id number typed on CreateAbhaAddressWithAbhaNumberActivity and, if it is
 * long enough, queues a request for that number's authentication methods. The text is stored in
 * the activity's healthId field, the field is locked and the progress dialog is shown. The same
 * number is handed to the response listener, and both listeners are bound to the activity.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public final class CreateAbhaAddressClickListener implements View.OnClickListener {
    public final CreateAbhaAddressWithAbhaNumberActivity activity;

    public CreateAbhaAddressClickListener(CreateAbhaAddressWithAbhaNumberActivity createAbhaAddressWithAbhaNumberActivity) {
        this.activity = createAbhaAddressWithAbhaNumberActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CreateAbhaAddressWithAbhaNumberActivity createAbhaAddressWithAbhaNumberActivity = this.activity;
        createAbhaAddressWithAbhaNumberActivity.healthId = createAbhaAddressWithAbhaNumberActivity.healthIdEditText.getText().toString();
        // Counts every character in the field, not only digits. For example, 13 characters sets
        // the error and sends nothing.
        if (createAbhaAddressWithAbhaNumberActivity.healthIdEditText.length() < 14) {
            createAbhaAddressWithAbhaNumberActivity.healthIdEditText.setError("Health Id Number Should be 14 digits");
            return;
        }
        createAbhaAddressWithAbhaNumberActivity.healthIdEditText.setError(null);
        // Stops further edits once the number has been sent.
        createAbhaAddressWithAbhaNumberActivity.healthIdEditText.setFocusable(false);
        createAbhaAddressWithAbhaNumberActivity.progressDialog.show();
        String healthId = createAbhaAddressWithAbhaNumberActivity.healthId;
        Volley.newRequestQueue(createAbhaAddressWithAbhaNumberActivity.getApplicationContext());
        AuthMethodsRequest authMethodsRequest = new AuthMethodsRequest(new AuthMethodsResponseListener(createAbhaAddressWithAbhaNumberActivity, healthId), new AuthMethodsErrorListener(createAbhaAddressWithAbhaNumberActivity), healthId);
        // 10000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry waits the same
        // 10 s.
        authMethodsRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Queued through the SecurePreferences instance's request queue rather than a local one.
        SecurePreferences.getInstance(createAbhaAddressWithAbhaNumberActivity).addToRequestQueue(authMethodsRequest);
    }
}
