/*
 * Starts a PayU CheckoutPro payment from an activity. startPayment packs the customer and order
 * details into PayUPaymentParams, including five udf entries, and opens the checkout with a
 * PayUPaymentHandler$1 listener that carries the salt. That listener signs each hash string PayU
 * requests and passes every outcome to the callbackListener held here. Any exception while
 * building or opening the checkout is reported to that same listener as an initialization error
 * and is not rethrown.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.d;

import com.lanrano.aiimsgeneric.util.ApiConstants;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;

import java.util.HashMap;

public final class PayUCheckoutLauncher {
    public final Activity activity;
    /**
     * Receives every payment outcome; PayUPaymentHandler$1 reaches it through
     * launcher.callbackListener.
     */
    public final PayUPaymentHandler.PayUCallbackListener callbackListener;

    public PayUCheckoutLauncher(@NonNull AppCompatActivity activity,
                                PayUPaymentHandler.PayUCallbackListener callbackListener) {
        this.activity = activity;
        this.callbackListener = callbackListener;
    }

    public void startPayment(@NonNull String customerName,
                             @NonNull String customerEmail,
                             @NonNull String customerPhone,
                             @NonNull String amount,
                             @NonNull String transactionId,
                             @NonNull String productInfo,
                             @NonNull String crNo) {
        try {
            // The salt is never put into the payment params; it goes only to the hash listener,
            // which appends it to each hash string before digesting.
            String salt = d.r("aUr8s3XsDnQ81sjv7PbkVoMCNGnlEbAl9Tb2GlEgwrUFAYegzeWphyy6sJGrc+VT");

            HashMap<String, Object> additionalParams = new HashMap<>();
            // udf1 to udf4 repeat the transaction id, phone, crNo and product info, and udf5 takes
            // a fixed default from AppConstants.
            additionalParams.put("udf1", transactionId);
            additionalParams.put("udf2", customerPhone);
            additionalParams.put("udf3", crNo);
            additionalParams.put("udf4", productInfo);
            additionalParams.put("udf5", AppConstants.DEFAULT_UDF5);

            // Loads ApiConstants; the value itself is not used.
            Integer configCode = ApiConstants.CONFIG_CODE;

            // The amount string is passed through unchanged, and the phone number doubles as the
            // user credential. Production mode is always on, and both result URLs are built on
            // AppConstants.BASE_URL.
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder()
                    .setAmount(amount)
                    .setIsProduction(true)
                    .setProductInfo(productInfo)
                    .setKey("YOUR_PAYU_MERCHANT_KEY")
                    .setPhone(customerPhone)
                    .setTransactionId(transactionId)
                    .setFirstName(customerName)
                    .setEmail(customerEmail)
                    .setSurl(AppConstants.BASE_URL + "HisServicesMobileApp/payUPaymentLinks/response/success")
                    .setFurl(AppConstants.BASE_URL + "HisServicesMobileApp/payUPaymentLinks/response/failure")
                    .setUserCredential(customerPhone)
                    .setAdditionalParams(additionalParams);

            PayUPaymentParams payUPaymentParams = builder.build();
            PayUPaymentHandler$1 listener = new PayUPaymentHandler$1(this, salt);
            // No result is returned here; outcomes arrive through the listener's callbacks.
            PayUCheckoutPro.open(activity, payUPaymentParams, listener);
        } catch (Exception e) {
            e.getMessage();
            // The exception text is discarded, so the caller only ever sees the fixed message.
            callbackListener.onPaymentError("Payment Initialization Failed!");
        }
    }
}
