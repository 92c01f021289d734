/*
 * Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro), which no registry here serves.
 * No payment is taken: every checkout answers "not paid".
 */
package com.payu.base.models;

import java.util.HashMap;

/** The payment parameters, kept as they are given. */
public class PayUPaymentParams {
    private final String amount, productInfo, key, phone, transactionId, firstName, email, surl, furl, userCredential;
    private final boolean isProduction;
    private final HashMap<String, Object> additionalParams;

    private PayUPaymentParams(Builder b) {
        amount = b.amount;
        productInfo = b.productInfo;
        key = b.key;
        phone = b.phone;
        transactionId = b.transactionId;
        firstName = b.firstName;
        email = b.email;
        surl = b.surl;
        furl = b.furl;
        userCredential = b.userCredential;
        isProduction = b.isProduction;
        additionalParams = b.additionalParams;
    }

    public String getAmount() { return amount; }
    public String getProductInfo() { return productInfo; }
    public String getKey() { return key; }
    public String getPhone() { return phone; }
    public String getTransactionId() { return transactionId; }
    public String getFirstName() { return firstName; }
    public String getEmail() { return email; }
    public String getSurl() { return surl; }
    public String getFurl() { return furl; }
    public String getUserCredential() { return userCredential; }
    public boolean isProduction() { return isProduction; }
    public HashMap<String, Object> getAdditionalParams() { return additionalParams; }

    public static class Builder {
        private String amount, productInfo, key, phone, transactionId, firstName, email, surl, furl, userCredential;
        private boolean isProduction;
        private HashMap<String, Object> additionalParams = new HashMap<>();

        public Builder setAmount(String v) { amount = v; return this; }
        public Builder setIsProduction(boolean v) { isProduction = v; return this; }
        public Builder setProductInfo(String v) { productInfo = v; return this; }
        public Builder setKey(String v) { key = v; return this; }
        public Builder setPhone(String v) { phone = v; return this; }
        public Builder setTransactionId(String v) { transactionId = v; return this; }
        public Builder setFirstName(String v) { firstName = v; return this; }
        public Builder setEmail(String v) { email = v; return this; }
        public Builder setSurl(String v) { surl = v; return this; }
        public Builder setFurl(String v) { furl = v; return this; }
        public Builder setUserCredential(String v) { userCredential = v; return this; }
        public Builder setAdditionalParams(HashMap<String, Object> v) { additionalParams = v; return this; }

        public PayUPaymentParams build() { return new PayUPaymentParams(this); }
    }
}
