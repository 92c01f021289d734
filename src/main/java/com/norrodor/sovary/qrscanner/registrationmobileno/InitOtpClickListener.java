/*
 * One object acts as the click listener of the mobile-number screen and as both Volley callbacks
 * of the OTP request it sends. onClick checks the number, stores it in mobileNo, shows the
 * progress dialog and queues the request. onResponse reads mobileNo back when it builds the intent
 * to VerifyOtpWithMobileNO, so the field must be set before the reply arrives. Both callbacks
 * dismiss the dialog before anything else.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Continue" of the mobile-number screen: checks the 10-digit number and asks the ABHA service to
 * send an OTP; on success opens the OTP screen with the number and the transaction id, passing the
 * caller's extras on.
 */
public final class InitOtpClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
    public final CreateAbhaWithMobileNoLogin activity;
    /**
     * Overwritten on every click before the check; onResponse forwards whatever value is held when
     * the reply comes.
     */
    public String mobileNo;

    public InitOtpClickListener(CreateAbhaWithMobileNoLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        mobileNo = activity.mobileField.getText().toString().trim();
        // The whole trimmed text must be ten digits: 9876543210 passes, while +919876543210 and
        // 98765 43210 fail and get the field error.
        if (!mobileNo.matches("\\d{10}")) {
            activity.mobileField.setError("Please enter valid mobile number");
            return;
        }
        activity.progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest("registration/mobile/login/generateOtp",
                AbhaJsonRequest.body("mobile", mobileNo), this, this);
        // The first attempt has a 10 second timeout and one retry is allowed. With multiplier 1,
        // Volley grows the timeout by its own size, so the retry waits 20 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1f));
        SecurePreferences.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            // A reply without transactionId, such as an error envelope, throws here and is
            // reported through AbhaErrors.
            String txnId = new JSONObject(response).getString("transactionId");
            Intent intent = new Intent(activity, VerifyOtpWithMobileNO.class);
            if (activity.getIntent().getExtras() != null) {
                intent.putExtras(activity.getIntent().getExtras());
            }
            // Put after the copied extras, so these values replace any caller extras named
            // mobileNo or txnId.
            intent.putExtra("mobileNo", mobileNo);
            intent.putExtra("txnId", txnId);
            activity.startActivity(intent);
        } catch (JSONException e) {
            AbhaErrors.show(activity, response, "Something went Wrong Please try again");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }
}
