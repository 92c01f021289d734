/*
 * Volley error callback for the test-names request from ReportTrendsFragment, showing the error
 * through ErrorHandler.showError.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ReportNamesErrorListener implements Response.ErrorListener {
    public final ReportTrendsFragment fragment;

    public ReportNamesErrorListener(ReportTrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A detached fragment has no activity to pass, so the error is dropped in that case.
        if (this.fragment.getActivity() != null) {
            ErrorHandler.showError(this.fragment.getActivity(), error);
        }
    }
}
