package com.norrodor.sovary.qrscanner.link;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST to the hospital's health-ID link service for a CR number (kind 15: sent by the
 * health-ID creation screen when it opens); the answer goes to the caller's listeners.
 */
public final class LinkHealthIdRequest extends StringRequest {
    public final Activity activity;
    public final String crNumber;
    public final int kind;

    public LinkHealthIdRequest(Activity activity, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, String crNumber, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.crNumber = crNumber;
        this.kind = kind;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("crNo", crNumber == null ? "" : crNumber);
        params.put("hospCode", AppConstants.HOSP_CODE);
        return params;
    }
}
