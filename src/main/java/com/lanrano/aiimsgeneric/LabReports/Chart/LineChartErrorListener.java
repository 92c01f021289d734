/*
 * Forwards any Volley failure of the line chart request to the shared ErrorHandler. The fragment's
 * host activity is used as the context, so the fragment should still be attached when the error
 * arrives.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class LineChartErrorListener implements Response.ErrorListener {
    public final LineChartActivity.LineChartFragment fragment;

    public LineChartErrorListener(LineChartActivity.LineChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorHandler.handleVolleyError(fragment.getActivity(), volleyError);
    }
}
