package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaJsonRequest;

import org.json.JSONObject;

/** POST of a JSON body to the ABHA service's ABHA-number registration endpoints. */
public class AbhaNumberRequest extends AbhaJsonRequest {
    public AbhaNumberRequest(String path, JSONObject body, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super("registration/hid/" + path, body, listener, errorListener);
    }

    /** Copies the caller's extras (CR number, linking URL, ...) onto the next screen's intent. */
    public static android.content.Intent passOn(android.app.Activity from, Class<?> to) {
        android.content.Intent intent = new android.content.Intent(from, to);
        if (from.getIntent().getExtras() != null) {
            intent.putExtras(from.getIntent().getExtras());
        }
        return intent;
    }
}
