/*
 * Listener handed to PayU CheckoutPro by PayUCheckoutLauncher. generateHash signs each hash string
 * PayU supplies: it takes the SHA-512 of the string plus the salt and returns the hex digest keyed
 * by the supplied hash name. The success and failure callbacks parse the "payuResponse" JSON in
 * either of two shapes. One is flat, with a numeric "id". The other is nested under "result", with
 * "mihpayid". Both forward the same six fields to the launcher's callbackListener. Cancellation,
 * SDK errors and parse errors all go to onPaymentError with a message.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PayUPaymentHandler$1 implements PayUCheckoutProListener {
    public final PayUCheckoutLauncher launcher;
    /**
     * Appended to every hash string in generateHash.
     */
    public final String salt;

    public PayUPaymentHandler$1(PayUCheckoutLauncher launcher, String salt) {
        this.launcher = launcher;
        this.salt = salt;
    }

    @Override
    public final void generateHash(HashMap map, PayUHashGenerationListener hashGenerationListener) {
        HashMap<String, String> hashMap = new HashMap<>();
        String hashName = (String) map.get("hashName");
        // If "hashString" is absent, Java string concatenation yields "null" followed by the salt,
        // and that is what gets hashed.
        String hashDataWithSalt = ((String) map.get("hashString")) + this.salt;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            messageDigest.update(hashDataWithSalt.getBytes(StandardCharsets.UTF_8));
            byte[] digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes taken as
                // unsigned (byte -1 gives "ff"), so the 64-byte digest yields a 128-character
                // string.
                hexString.append(String.format("%02x", Byte.valueOf(b)));
            }
            // The reply map holds only this single entry, keyed by the name PayU asked for.
            hashMap.put(hashName, hexString.toString());
            hashGenerationListener.onHashGenerated(hashMap);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        errorResponse.getErrorMessage();
        // PayU's error message is forwarded unchanged.
        launcher.callbackListener.onPaymentError(errorResponse.getErrorMessage());
    }

    @Override
    public void onPaymentCancel(boolean isCancelled) {
        // The isCancelled flag is ignored; every cancellation is reported as an error with fixed
        // text.
        launcher.callbackListener.onPaymentError("Payment Cancelled!");
    }

    @Override
    public void onPaymentFailure(Object o) {
        PayUCheckoutLauncher checkoutLauncher = launcher;
        // The callback object must be a HashMap holding a String under "payuResponse"; any other
        // type throws ClassCastException, which the JSONException handler below does not catch.
        String payUResponse = (String) ((HashMap) o).get("payuResponse");
        try {
            JSONObject payuJson = new JSONObject(payUResponse);
            // Flat shape: "id" holds the payment id as a number. In both shapes every key except
            // "bank_ref_no" is required, and a missing one throws JSONException and ends in the
            // parsing-error message.
            if (payuJson.has("id") && payuJson.has("status")) {
                String txnId = payuJson.getString("txnid");
                // optString returns "" when the bank reference is absent, so this field never
                // triggers the error path.
                String bankRef = payuJson.optString("bank_ref_no");
                String status = payuJson.getString("status");
                // getLong turns the number into its decimal string, for example 403993715524
                // becomes "403993715524". A non-numeric id throws and falls to the parsing-error
                // message.
                String mihpayId = String.valueOf(payuJson.getLong("id"));
                String addedOn = payuJson.getString("addedon");
                String mode = payuJson.getString("mode");
                checkoutLauncher.callbackListener.onPaymentFailed(txnId, mihpayId, bankRef, status, addedOn, mode);
                return;
            }
            // Nested shape: the payment id is read as a string from "mihpayid". If neither shape
            // matches, no callback is made at all.
            if (payuJson.has("result")) {
                JSONObject result = payuJson.getJSONObject("result");
                String txnId = result.getString("txnid");
                String mihpayId = result.getString("mihpayid");
                String bankRef = result.optString("bank_ref_no");
                String status = result.getString("status");
                String addedOn = result.getString("addedon");
                String mode = result.getString("mode");
                checkoutLauncher.callbackListener.onPaymentFailed(txnId, mihpayId, bankRef, status, addedOn, mode);
            }
        } catch (JSONException e) {
            launcher.callbackListener.onPaymentError("Payment Failed Parsing Error");
        }
    }

    @Override
    public void onPaymentSuccess(Object o) {
        PayUCheckoutLauncher checkoutLauncher = launcher;
        String payUResponse = (String) ((HashMap) o).get("payuResponse");
        try {
            JSONObject payuJson = new JSONObject(payUResponse);
            // Same two-shape parsing as onPaymentFailure, forwarded to onPaymentSuccess instead.
            if (payuJson.has("id") && payuJson.has("status")) {
                String txnId = payuJson.getString("txnid");
                String bankRef = payuJson.optString("bank_ref_no");
                String status = payuJson.getString("status");
                String mihpayId = String.valueOf(payuJson.getLong("id"));
                String addedOn = payuJson.getString("addedon");
                String mode = payuJson.getString("mode");
                checkoutLauncher.callbackListener.onPaymentSuccess(txnId, mihpayId, bankRef, status, addedOn, mode);
                return;
            }
            if (payuJson.has("result")) {
                JSONObject result = payuJson.getJSONObject("result");
                String txnId = result.getString("txnid");
                String mihpayId = result.getString("mihpayid");
                String bankRef = result.optString("bank_ref_no");
                String status = result.getString("status");
                String addedOn = result.getString("addedon");
                String mode = result.getString("mode");
                checkoutLauncher.callbackListener.onPaymentSuccess(txnId, mihpayId, bankRef, status, addedOn, mode);
            }
        } catch (JSONException e) {
            // A success response that cannot be parsed is reported as an error, not as a success.
            launcher.callbackListener.onPaymentError("Payment Success Parsing Error");
        }
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object obj) {
    }
}
