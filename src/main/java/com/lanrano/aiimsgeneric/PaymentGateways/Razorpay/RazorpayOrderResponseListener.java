/*
 * Handles a successful Razorpay order-creation response. The constructor captures the customer and
 * payment details from RazorpayPaymentHandler.createOrder. When the returned JSON has an order
 * "id", that id and the captured details go to RazorpayPaymentHandler.openCheckout to open the
 * Razorpay checkout. Otherwise the server's "msg" or a default text is shown as a toast.
 * Unparseable JSON also ends in a toast, and in both failure cases the payment listener is not
 * told.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.Razorpay;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorpayOrderResponseListener implements Response.Listener {
    public final RazorpayPaymentHandler handler;
    public final Activity activity;
    public final String name;
    public final String email;
    public final String contact;
    public final String amount;
    public final String transactionId;
    public final String crNo;
    public final String serviceType;

    public RazorpayOrderResponseListener(RazorpayPaymentHandler handler, AppCompatActivity activity,
                                         String name, String email, String contact, String amount, String transactionId, String crNo, String remarks, String serviceType) {
        this.handler = handler;
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.contact = contact;
        this.amount = amount;
        this.transactionId = transactionId;
        this.crNo = crNo;
        this.serviceType = serviceType;
    }

    @Override public void onResponse(Object response) {
        String responseString = (String) response;
        try {
            JSONObject res = new JSONObject(responseString);
            // The presence of "id" is the only test for a created order.
            if (res.has("id")) {
                String orderId = res.getString("id");
                RazorpayPaymentHandler.openCheckout(handler, activity, name, email, contact, amount, transactionId, orderId, crNo, serviceType);
            } else {
                // The default text is used when the response has no "msg" field.
                String msg = res.optString("msg", "Unable to initiate payment. Please try again.");
                Toast.makeText(handler.context, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(handler.context, "Payment initiation failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
