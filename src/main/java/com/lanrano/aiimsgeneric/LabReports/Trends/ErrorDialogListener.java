/*
 * Passes Volley errors from the patient-details request to ErrorHandler, using the fragment's
 * activity as the context.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class ErrorDialogListener implements Response.ErrorListener{

    public final TrendsFragment fragment;

    public ErrorDialogListener(TrendsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onErrorResponse(final VolleyError error) {
        // The activity is null once the fragment is detached, so an error that arrives late is
        // dropped instead of shown.
        if (this.fragment.getActivity() != null) {
            ErrorHandler.handleError(this.fragment.getActivity(), error);
        }
    }
}
