/*
 * Receives the result of a Volley OTP request and reports it through a CallbackHandler, after
 * dismissing the progress dialog held in ProgressDialogHolder. A successful response is read as
 * JSON with msg and status fields. Status 1 is passed on as onOtpSent, and anything else goes to
 * onError with the response's msg. Volley failures are mapped to short user-facing messages and
 * also passed to onError.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.imeddeskchatbot.Util.CallbackHandler;

import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener, Response.ErrorListener {
    public final ProgressDialogHolder progressDialog;
    public final CallbackHandler callback;

    public OtpResponseListener(ProgressDialogHolder progressDialog, CallbackHandler callback) {
        this.progressDialog = progressDialog;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressDialogHolder holder = this.progressDialog;
        holder.progressDialog.dismiss();

        String errMsg = "Error requesting OTP";

        // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested before
        // the NetworkError branch to get the network-issue text. Errors matching no branch keep
        // the default message.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            errMsg = "Network issue, please try again!";
        } else if (error instanceof AuthFailureError) {
            errMsg = "Authentication error!";
        } else if (error instanceof ServerError) {
            errMsg = "Server error, please try again!";
        } else if (error instanceof NetworkError) {
            errMsg = "Network error, check your connection!";
        } else if (error instanceof ParseError) {
            errMsg = "Response parsing error!";
        }

        CallbackHandler handler = this.callback;
        handler.onError(errMsg);
        error.toString();
    }

    @Override
    public void onResponse(Object response) {
        CallbackHandler handler = this.callback;
        JSONObject json = (JSONObject) response;

        ProgressDialogHolder holder = this.progressDialog;
        holder.progressDialog.dismiss();

        try {
            json.toString();
            JSONObject jsonObj = new JSONObject(json.toString());

            // getString throws if msg or status is missing, which lands in the catch and yields
            // the generic parsing message instead.
            String msg = jsonObj.getString("msg");
            String status = jsonObj.getString("status");

            // Status is compared as a string; getString turns a numeric 1 into "1", so that
            // succeeds, while "0" or any other value is treated as an error.
            if (status.equals("1")) {
                handler.onOtpSent(msg);
            } else {
                handler.onError(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String fallback = "Error parsing response";
            handler.onError(fallback);
        }
    }
}
