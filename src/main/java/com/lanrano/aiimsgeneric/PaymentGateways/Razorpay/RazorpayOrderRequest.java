/*
 * Volley POST that creates a Razorpay order. The JSON body holds the amount converted to paise,
 * the currency INR, and a receipt that also fills both notes. Basic-auth headers are built from a
 * key id and secret. The response goes to RazorpayOrderResponseListener and any failure to
 * RazorpayOrderErrorListener.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.Razorpay;

import android.util.Base64;

import androidx.camera.core.d;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorpayOrderRequest extends StringRequest {
    public final String amount;
    public final String receipt;

    public RazorpayOrderRequest(RazorpayOrderResponseListener listener,
                                RazorpayOrderErrorListener errorListener,
                                String amount, String receipt) {
        super(Method.POST,
                "https://api.razorpay.com/v1/orders",
                listener, errorListener);
        this.amount = amount;
        this.receipt = receipt;
    }

    @Override public String getBodyContentType() {
        return "application/json";
    }

    @Override public byte[] getBody() {
        String receiptValue = this.receipt;

        JSONObject body = new JSONObject();
        try {
            // Rupees to paise with rounding, since the product can fall just short: "0.29" gives
            // 28.999999999999996, which rounds to 29. A non-numeric amount throws
            // NumberFormatException, which is not caught here.
            body.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
            body.put("currency", "INR");
            body.put("receipt", receiptValue);
            JSONObject notes = new JSONObject();
            notes.put("notes_key_1", receiptValue);
            // Both notes take the receipt value, which RazorpayPaymentHandler.createOrder fills
            // with serviceType.
            notes.put("serviceType", receiptValue);
            body.put("notes", notes);
            return body.toString().getBytes();
        } catch (JSONException e) {
            // If building the JSON fails, an empty body is sent.
            return new byte[0];
        }
    }

    @Override public Map<String, String> getHeaders() {
        // Decodes the same literal that RazorpayPaymentHandler.openCheckout uses as the checkout
        // key, so the order and the checkout share one key id.
        String keyId = d.r("gZPCZNqb/Bx7b6YZknAaPSmPEzYj47igUQiD1zNPBHM=");
        String keySecret = d.r("Rw7D3TLBwJQrnFVaAIRgVy7xaiugcB4WyEI0SRt+8kJ=");

        Map<String, String> headers = new HashMap<>();
        String auth = keyId + ":" + keySecret;
        // NO_WRAP keeps the encoded credentials on a single header line.
        String encodedAuth = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        headers.put("Authorization", "Basic " + encodedAuth);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
