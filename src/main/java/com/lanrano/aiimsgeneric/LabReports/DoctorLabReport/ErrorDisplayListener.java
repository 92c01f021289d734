/*
 * Volley error callback that shows the failure through ErrorHandler on the fragment's host
 * activity.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ErrorDisplayListener implements Response.ErrorListener {
    public final DoctorLabReportFragment fragment;

    public ErrorDisplayListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Fragment hostFragment = this.fragment;
        // getActivity() is null once the fragment is detached, so a late error reply is dropped
        // instead of shown.
        if (hostFragment.getActivity() != null) {
            ErrorHandler.showError(hostFragment.getActivity(), volleyError);
        }
    }
}
