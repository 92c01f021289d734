package com.norrodor.sovary.qrscanner.link;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST that looks up the patient record of a CR number (kind 14: the health-ID creation
 * screen's record lookup); the answer goes to the caller's listeners.
 */
public final class FormRequest extends StringRequest {
    public final Activity activity;
    public final String crNo;
    public final int kind;

    public FormRequest(Activity activity, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener, String crNo, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.crNo = crNo;
        this.kind = kind;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("crNo", crNo == null ? "" : crNo);
        params.put("hospCode", AppConstants.HOSP_CODE);
        return params;
    }
}
