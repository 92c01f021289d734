/*
 * Volley error callback that hides the fragment's progress card and does nothing else visible, so
 * the screen keeps whatever it showed before the request.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressErrorListener implements Response.ErrorListener {
    public final DoctorLabReportFragment fragment;

    public ProgressErrorListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.progressCard.setVisibility(View.GONE);
        volleyError.getMessage();
    }
}
