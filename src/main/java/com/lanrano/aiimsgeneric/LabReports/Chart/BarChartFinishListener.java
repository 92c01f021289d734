/*
 * Click handler that closes the bar chart activity it was built with, whichever view was clicked.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.view.View;

public final class BarChartFinishListener implements View.OnClickListener {
    public final BarChartActivity activity;

    public BarChartFinishListener(BarChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
