/*
 * Volley error callback, used by CrNoRequest, that hides the fragment's progress card and prints
 * the error's stack trace; the test list and its views are left untouched.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StackTraceErrorListener implements Response.ErrorListener {
    public final DoctorLabReportFragment fragment;

    public StackTraceErrorListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.progressCard.setVisibility(View.GONE);
        volleyError.printStackTrace();
        volleyError.toString();
    }
}
