package com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway;

/**
 * PayU checkout of the app: PayUCheckoutLauncher opens the checkout and reports its outcome to the
 * screen through PayUCallbackListener, which the paying screens implement.
 */
public final class PayUPaymentHandler {
    private PayUPaymentHandler() {
    }

    public interface PayUCallbackListener {
        void onPaymentError(String message);

        void onPaymentFailed(String txnId, String mihpayId, String bankRef, String status, String addedOn, String mode);

        void onPaymentSuccess(String txnId, String mihpayId, String bankRef, String status, String addedOn, String mode);
    }
}
