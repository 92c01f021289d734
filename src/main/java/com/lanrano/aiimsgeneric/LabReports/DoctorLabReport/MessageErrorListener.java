/*
 * Volley error callback, taken by AuthorizedStringRequest, that only hides the fragment's progress
 * card; the rest of the screen stays as it was.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MessageErrorListener implements Response.ErrorListener {
    public final DoctorLabReportFragment fragment;

    public MessageErrorListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.fragment.progressCard.setVisibility(View.GONE);
        volleyError.getMessage();
    }
}
