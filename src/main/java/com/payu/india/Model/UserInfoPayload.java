/*
 * Turns user and payment details into a flat JSON string for a request body.
 */
package com.payu.india.Model;

import org.json.JSONObject;

public final class UserInfoPayload extends com.google.android.play.core.appupdate.b {
    public String phone;
    public String deviceId;
    public String consent;
    public String paymentMode;
    public String pgTitle;
    public String ibiboCode;
    public String userCredential;
    public String pgDetails;

    public final String j() {
        try {
            JSONObject userInfoObject = new JSONObject();
            // Null fields are left out of the output, because org.json drops a key when it is put
            // with a null value.
            userInfoObject.put("phone", phone);
            userInfoObject.put("deviceId", deviceId);
            userInfoObject.put("consent", consent);
            userInfoObject.put("paymentMode", paymentMode);
            userInfoObject.put("pgTitle", pgTitle);
            userInfoObject.put("pgDetails", pgDetails);
            userInfoObject.put("ibiboCode", ibiboCode);
            userInfoObject.put("userCredential", userCredential);
            return userInfoObject.toString();
        } catch (Exception ignored){
        }
        // Any exception while building the object ends here with a null result instead of a
        // string, so callers must handle a null body.
        return null;
    }
}
