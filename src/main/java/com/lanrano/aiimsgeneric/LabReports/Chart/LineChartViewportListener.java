/*
 * Animation listener that runs when a viewport animation ends. It sets the chart's maximum
 * viewport to the viewport it was constructed with, then unregisters itself.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.model.Viewport;

public final class LineChartViewportListener implements ChartAnimationListener {
    public final LineChartActivity.LineChartFragment fragment;
    public final Viewport viewport;

    public LineChartViewportListener(LineChartActivity.LineChartFragment fragment, Viewport viewport) {
        this.fragment = fragment;
        this.viewport = viewport;
    }

    @Override
    public final void onAnimationFinished() {
        final LineChartActivity.LineChartFragment fragment = this.fragment;
        fragment.chart.setMaximumViewport(this.viewport);

        // Clearing the listener makes this a one-shot callback, so later viewport animations do
        // not reset the maximum viewport again.
        fragment.chart.setViewportAnimationListener(null);
    }

    @Override
    public final void onAnimationStarted() {
    }
}
