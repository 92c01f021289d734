/*
 * Builds a Volley POST whose headers carry a bearer token given at construction and a JSON content
 * type; replies go to a ReportDateListener and errors to a MessageErrorListener.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedStringRequest extends StringRequest {
    public final String token;

    public AuthorizedStringRequest(String str, ReportDateListener reportDateListener, MessageErrorListener messageErrorListener, String str2) {
        // Method 1 is Volley's POST constant.
        super(1, str, reportDateListener, messageErrorListener);
        this.token = str2;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer " + this.token);
        hashMap.put("Content-Type", "application/json");
        return hashMap;
    }
}
