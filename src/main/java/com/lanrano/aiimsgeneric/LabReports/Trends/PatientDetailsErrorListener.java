/*
 * Volley error callback for the patient-details request from ReportTrendsFragment, passing the
 * error to ErrorHandler.showError.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class PatientDetailsErrorListener implements Response.ErrorListener {
	public final ReportTrendsFragment fragment;

	public PatientDetailsErrorListener(ReportTrendsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// getActivity returns null once the fragment is detached; the error is then dropped.
		if (this.fragment.getActivity() != null) {
			ErrorHandler.showError(this.fragment.getActivity(), error);
		}

	}
}
