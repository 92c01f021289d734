/*
 * Builds the JSON body for an offer request. j starts from the extra JSON after mapLegacyOfferKeys
 * has passed it through PayuUtils.replaceJsonKey with each legacy key name and its replacement,
 * then puts amounts, offer keys, the auto-apply flag, bank codes and EMI codes on top. Because
 * these puts run after the extra JSON is parsed, a key of the same name from extraJson is
 * overwritten by the field value.
 */
package com.payu.india.Model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.payu.india.Payu.PayuUtils;

public final class OfferPayload extends com.google.android.play.core.appupdate.b {
    public long txnAmount;
    public long additionalCharges;
    public JSONArray offerKeys;
    public boolean autoApplyOffer;
    public List<String> bankCodes;
    public List<String> emiCodes;
    public String extraJson;

    public final String j() {
        JSONObject jsonObject;
        try {
            JSONObject extraPayload = new JSONObject();
            if (extraJson != null) {
                // A malformed extraJson comes back as an empty object, so a bad extra string does
                // not abort the payload.
                extraPayload = mapLegacyOfferKeys(extraJson);
            }

            extraPayload.put("txnAmount", txnAmount);
            extraPayload.put("additionalCharges", additionalCharges);
            // offerKeys is sent only when it has at least one entry; when it is null or empty, an
            // offerKeys value carried in from extraJson survives.
            if (offerKeys != null && offerKeys.length() > 0) {
                extraPayload.put("offerKeys", offerKeys);
            }
            extraPayload.put("autoApplyOffer", autoApplyOffer);
            extraPayload.put("bankCodes", bankCodes);
            JSONArray disabledEmiCodes = new JSONArray();
            // emiCodes must be non-null; each code is copied into a new JSONArray, so a list of
            // "A" and "B" becomes a two-element array.
            for (String emiCode : emiCodes) {
                disabledEmiCodes.put(emiCode);
            }

            extraPayload.put("emiCodes", disabledEmiCodes);
            // This flag is always set to true, whatever the fields hold.
            extraPayload.put("disableOverrideNceConfig", true);


            jsonObject = extraPayload;
        } catch (JSONException e) {
            // Any JSON failure returns null instead of a partial body.
            return null;
        }
        return jsonObject.toString();
    }

    public static JSONObject mapLegacyOfferKeys(String extraJson) {
        String validJson = extraJson;
        // Each replaceJsonKey call works on the previous call's output, so the renames apply in
        // sequence to the raw string before it is parsed.
        String verificationCode = PayuUtils.replaceJsonKey(validJson, "sku_id", "skuId");
        verificationCode = PayuUtils.replaceJsonKey(verificationCode, "amount_per_sku", "skuAmount");
        verificationCode = PayuUtils.replaceJsonKey(verificationCode, "amount_per_sku", "skuAmount");
        verificationCode = PayuUtils.replaceJsonKey(verificationCode, "offer_key", "offerKeys");
        verificationCode = PayuUtils.replaceJsonKey(verificationCode, "offer_auto_apply", "autoApply");
        verificationCode = PayuUtils.replaceJsonKey(verificationCode, "sku_details", "skus");


        try {
            return new JSONObject(verificationCode);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
