/*
 * Gathers a card's identifying values and turns them into a JSONObject for a request body.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDetails {

    public String cardNumber;
    public String cardHash;
    public String cardMask;
    public String cardToken;
    public String paymentCode;
    public String category;
    public String vpa;
    public int cardTokenType;

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cardHash", cardHash);
            jsonObject.put("cardMask", cardMask);
            jsonObject.put("paymentCode", paymentCode);
            jsonObject.put("category", category);
            // Null string fields are left out of the result, because org.json removes a key when
            // it is put with a null value.
            jsonObject.put("vpa", this.vpa);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("cardToken", cardToken);
            // cardTokenType is a primitive int that defaults to 0, so it is sent only when a token
            // is present; when cardToken is null the key is left out.
            if ((cardToken != null)) {
                jsonObject.put("cardTokenType", cardTokenType);
            }
        } catch (JSONException e) {
            // If a JSONException occurs, the keys added before it stay in the object, and the
            // method still returns that object.
            e.getMessage();
        }

        return jsonObject;
    }
}
