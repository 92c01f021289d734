/*
 * Volley POST that requests the test list: the JSON body holds the CR number and hospital code
 * from the fragment's session, the headers add a bearer token from the same session, and the reply
 * goes to a TestListListener.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CrNoRequest extends StringRequest {
    public final DoctorLabReportFragment fragment;

    /**
     * Session values are read each time Volley asks for the body, not at construction; on any
     * exception the trace is printed and null is returned instead of bytes.
     */
    public final byte[] getBody() {
        DoctorLabReportFragment fragment = this.fragment;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("crNo", fragment.session.getCrNo());
            jsonObject.put("hosCode", fragment.session.getHospCode());
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        // The token is read when the headers are built, so a token changed in the session after
        // construction is still the one sent.
        headers.put("Authorization", "Bearer " + this.fragment.session.getToken());
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    public CrNoRequest(DoctorLabReportFragment fragment, String str, TestListListener testListListener, StackTraceErrorListener stackTraceErrorListener) {
        super(1, str, testListListener, stackTraceErrorListener);
        this.fragment = fragment;
    }
}
