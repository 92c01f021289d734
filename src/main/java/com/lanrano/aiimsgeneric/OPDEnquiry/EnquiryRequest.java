/*
 * Form-encoded POST asking for the departments of the configured hospital, sent with a bearer
 * token. Volley reads both overrides when it performs the request, so the token is whatever
 * enquiry.authSession holds at that moment.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class EnquiryRequest extends StringRequest {
    public final Enquiry enquiry;
    public final String deptCode;

    public EnquiryRequest(final Enquiry enquiry, final String url,
                          final EnquiryResponseListener listener, final EnquiryErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.enquiry = enquiry;
        // Fixed to "ALL"; no constructor argument changes it.
        this.deptCode = "ALL";
    }

    @Override
    public final Map<String, String> getHeaders() {
        final Map<String, String> headers = androidx.profileinstaller.c.q("Content-Type", "application/x-www-form-urlencoded");
        // Adds Authorization on top of the map built from the Content-Type pair.
        headers.put("Authorization", "Bearer " + enquiry.authSession.getToken());
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("deptCode", deptCode);
        params.put("hospCode", AppConstants.hospCode);
        return params;
    }
}
