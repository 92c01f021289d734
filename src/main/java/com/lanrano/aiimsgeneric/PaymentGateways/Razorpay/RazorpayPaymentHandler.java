/*
 * Runs a Razorpay payment in two steps. createOrder queues a RazorpayOrderRequest on the shared
 * Volley queue. When the order id comes back, RazorpayOrderResponseListener calls the static
 * openCheckout, which builds the checkout options and opens the Razorpay Checkout. The handler
 * also implements PaymentResultWithDataListener and forwards success and error results to its
 * RazorpayPaymentListener when one is set. Order-creation failures only produce toasts and never
 * reach that listener.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.Razorpay;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.d;

import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class RazorpayPaymentHandler implements PaymentResultWithDataListener {
    /**
     * The activity passed to the constructor, used for toasts and to get the Volley queue.
     */
    public final Context context;
    public final RazorpayPaymentListener listener;

    public interface RazorpayPaymentListener {
        void onPaymentSuccess(String paymentId, PaymentData paymentData);

        void onPaymentError(int code, String description, PaymentData paymentData);
    }

    public RazorpayPaymentHandler(AppCompatActivity activity, RazorpayPaymentListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    public void createOrder(AppCompatActivity activity,
                            String customerName, String customerPhone, String customerEmail, String finalAmount, String updatedTransactionId, String crNo, String remarks, String serviceType
    ) {
        // Phone and email are reordered here because the listener's constructor takes (name,
        // email, contact). serviceType is also passed as the order's receipt.
        RazorpayOrderRequest orderRequest = new RazorpayOrderRequest(new RazorpayOrderResponseListener(this, activity, customerName, customerEmail, customerPhone, finalAmount, updatedTransactionId, crNo, remarks, serviceType), new RazorpayOrderErrorListener(this), finalAmount, serviceType);
        VolleySingleton.getInstance(context).addToRequestQueue(orderRequest);
    }

    public static void openCheckout(RazorpayPaymentHandler handler, Activity activity, String customerName, String customerEmail, String customerPhone, String finalAmount, String updatedTransactionId, String orderId, String crNo, String serviceType) {
        Checkout checkout = new Checkout();
        String hospName = activity.getString(R.string.hosp_name);
        // Must decode to the same key id that RazorpayOrderRequest uses to create the order.
        String razorpayKey = d.r("gZPCZNqb/Bx7b6YZknAaPSmPEzYj47igUQiD1zNPBHM=");
        checkout.setKeyID(razorpayKey);
        try {
            // Computed the same way as the order body, so the checkout amount matches the order:
            // "150.25" gives 15025 paise.
            double amountInPaise = Double.parseDouble(finalAmount) * 100;
            JSONObject options = new JSONObject();
            options.put("name", hospName);
            options.put("description", serviceType);
            options.put("order_id", orderId);
            // Dotted names are stored as literal flat keys in the JSONObject, not as nested
            // objects.
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", (int) Math.round(amountInPaise));
            options.put("prefill.name", customerName);
            options.put("prefill.email", customerEmail);
            options.put("prefill.contact", customerPhone);
            options.put("remember_customer", "true");
            options.put("send_sms_hash", "true");
            JSONObject notes = new JSONObject();
            notes.put("Transaction Id", updatedTransactionId);
            notes.put("CR No", crNo);
            notes.put("serviceType", serviceType);
            options.put("notes", notes);
            checkout.open(activity, options);
        } catch (JSONException e) {
            // On a JSON error, no checkout opens and no listener is called.
            return;
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // With a null listener the result is silently dropped.
        if (listener != null) {
            listener.onPaymentSuccess(paymentId, paymentData);
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // Razorpay's code, description and payment data are passed on unchanged.
        if (listener != null) {
            listener.onPaymentError(code, description, paymentData);
        }

    }
}
