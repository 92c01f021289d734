/*
 * Uses a single enum constant as process-wide mutable state for the flow: the current payment
 * type, the merchant payment type, the callback, a custom dialog view and two endpoint URLs. Plain
 * getters and setters read and write the values with no synchronization, so a reader gets whatever
 * was last written. The web service URL starts as an empty string and the other fields start as
 * null.
 */
package com.payu.gpay.utils;

import android.view.View;

import com.payu.gpay.PaymentType2;
import com.payu.gpay.callbacks.PayUGPayCallback;

public enum GPayState {
    SINGLETON;

    private View payUCustomDialogView;
    private String postUrl;

    public PaymentType2 getCurrentPaymentType() {
        return this.currentPaymentType;
    }

    public View getPayUCustomDialogView() {
        return this.payUCustomDialogView;
    }

    public PayUGPayCallback getPayUGPayCallback() {
        return this.payUGPayCallback;
    }

    public MerchantPaymentType getPaymentTypeForMerchant() {
        return this.paymentTypeForMerchant;
    }

    public String getPostUrl() {
        return this.postUrl;
    }

    public String getWebServiceUrl() {
        return this.webServiceUrl;
    }

    public void setCurrentPaymentType(PaymentType2 paymentType2) {
        this.currentPaymentType = paymentType2;
    }

    public void setPayUCustomDialogView(View view) {
        this.payUCustomDialogView = view;
    }

    public void setPayUGPayCallback(PayUGPayCallback payUGPayCallback) {
        this.payUGPayCallback = payUGPayCallback;
    }

    public void setPaymentTypeForMerchant(MerchantPaymentType merchantPaymentType) {
        this.paymentTypeForMerchant = merchantPaymentType;
    }

    /**
     * loadPaymentUrls in PayUWebUtils sets both URLs from manifest metadata, each with a fixed
     * path appended.
     */
    public void setPostUrl(String str) {
        this.postUrl = str;
    }

    public void setWebServiceUrl(String str) {
        this.webServiceUrl = str;
    }

    private PaymentType2 currentPaymentType;
    private PayUGPayCallback payUGPayCallback;
    private MerchantPaymentType paymentTypeForMerchant;
    private String webServiceUrl = "";
}
