/*
 * Forwards any Volley failure of the bar chart request to the shared ErrorHandler, passing the bar
 * chart activity it was constructed with as the context.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class BarChartErrorListener implements Response.ErrorListener {
    public final BarChartActivity activity;

    public BarChartErrorListener(BarChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorHandler.handleVolleyError(activity, volleyError);
    }
}
