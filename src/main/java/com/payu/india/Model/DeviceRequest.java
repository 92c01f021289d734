/*
 * Builds the JSON body of a device request: mihpayid and a fixed channel go at the top level, and
 * gaId is nested inside a deviceInfo object.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceRequest extends com.google.android.play.core.appupdate.b {
    public String gaId;
    public String mihpayid;

    public final String j() {
        JSONObject requestObject = new JSONObject();
        JSONObject deviceInfoObject = new JSONObject();
        try {
            requestObject.put("mihpayid", mihpayid);
            // The channel is a constant, so every body built here carries the same channel value.
            requestObject.put("channel", "SDK");
            deviceInfoObject.put("gaId", gaId);
            requestObject.put("deviceInfo", deviceInfoObject);
        } catch (JSONException e) {
            e.getMessage();
        }
        return requestObject.toString();
    }
}
