package com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway;

public interface PayUPaymentHandler$PayUCallbackListener {
    void onPaymentError(String message);

    void onPaymentFailed(String txnId, String mihpayId, String bankRef, String status, String addedOn, String mode);

    void onPaymentSuccess(String txnId, String mihpayId, String bankRef, String status, String addedOn, String mode);
}
