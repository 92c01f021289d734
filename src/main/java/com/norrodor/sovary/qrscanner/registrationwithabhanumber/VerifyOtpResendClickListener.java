/*
 * Handles the OTP screen's "Resend OTP" button. onClick shows the progress dialog, restarts the
 * activity's resend timer and posts the current "txnId" extra to "resend/otp". On success, a new
 * transaction id replaces the "txnId" extra of the activity's intent, which VerifyOtpClickListener
 * reads on the next Verify.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONObject;

/** "Resend OTP" of the ABHA-number OTP screen: restarts the wait and sends the OTP again. */
public final class VerifyOtpResendClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
    public final VerifyOtpWithAbhaNumberActivity activity;

    public VerifyOtpResendClickListener(VerifyOtpWithAbhaNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.show();
        // The timer restarts at click time, before the server answers, and stays restarted even if
        // the request fails.
        activity.startResendTimer();
        AbhaNumberRequest request = new AbhaNumberRequest("resend/otp",
                AbhaNumberRequest.body("transactionId", activity.getIntent().getStringExtra("txnId")), this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            // The "" default keeps the old id in the intent when the answer has no
            // "transactionId".
            String txnId = new JSONObject(response).optString("transactionId", "");
            if (!txnId.isEmpty()) {
                activity.getIntent().putExtra("txnId", txnId);
            }
        } catch (org.json.JSONException e) {
            // A body that is not JSON is only logged; the toast below still says the OTP was sent.
            e.printStackTrace();
        }
        Toast.makeText(activity, "OTP sent again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
