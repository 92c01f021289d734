/*
 * Turns the order-details lookup into the next step on the OPD slot screen. Both callbacks hide
 * the progress card first. The stored order id, mode and amount only feed the failure message and
 * a status fallback.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The answer to the order-details lookup of an appointment payment (fetchOrderDetails): an order
 * the server knows ("status" "1" with its transactionDetails) goes on to the payment status screen;
 * otherwise the screen shows the transaction failure.
 */
public final class OrderStatusResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final OPDAppointmentSlotSelectionActivity activity;
    public final String orderId;
    public final String paymentMode;
    public final String amount;

    public OrderStatusResponseListener(OPDAppointmentSlotSelectionActivity activity, String orderId,
                                       String paymentMode, String amount) {
        this.activity = activity;
        this.orderId = orderId;
        this.paymentMode = paymentMode;
        this.amount = amount;
    }

    @Override
    public void onResponse(String response) {
        this.activity.progressCard.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // optString gives an empty string for a missing status, so only a literal "1" counts
            // as found.
            if ("1".equals(json.optString("status"))) {
                JSONObject details = json.getJSONObject("transactionDetails");
                // When transStatus is absent, the payment mode stands in for it.
                String txnStatus = details.optString("transStatus", this.paymentMode);
                // The activity's own transactionId and serviceType are passed on, not the orderId
                // held here.
                this.activity.openPaymentStatus(this.activity.transactionId, this.activity.serviceType, txnStatus);
            } else {
                this.activity.showTransactionFailure("Order " + this.orderId + " of \u20B9 " + this.amount + " was not found.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the body isn't JSON or transactionDetails is missing.
            this.activity.showTransactionFailure("Unable to read the order details.");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressCard.setVisibility(View.GONE);
        ErrorHandler.handleVolleyError(this.activity, error);
    }
}
