/*
 * Turns an ABHA service reply into one short toast. The first entry of Error.details is used
 * first, then Error.message, then the caller's fallback text. If parsing fails, for example
 * because the body is not JSON or has no Error object, the fallback is shown.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the message of an ABHA service error envelope ({"isSuccess":0,"Error":{"message",
 * "details":[{"message"}]}}), as the flows' response listeners do, or the fallback text.
 */
public final class AbhaErrors {
    private AbhaErrors() {
    }

    public static void show(Context context, String response, String fallback) {
        try {
            JSONObject object = new JSONObject(response);
            JSONObject error = object.getJSONObject("Error");
            if (error.has("details")) {
                JSONArray details = error.getJSONArray("details");
                // An empty details array falls through to the top-level message.
                if (details.length() > 0) {
                    Toast.makeText(context, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // optString returns the fallback when message is absent.
            Toast.makeText(context, error.optString("message", fallback), Toast.LENGTH_SHORT).show();
        } catch (JSONException | RuntimeException e) {
            Toast.makeText(context, fallback, Toast.LENGTH_SHORT).show();
        }
    }
}
