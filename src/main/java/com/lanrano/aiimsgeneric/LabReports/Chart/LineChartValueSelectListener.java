/*
 * Reacts to taps on points of the line chart by showing a short toast for the selected point.
 * Deselecting a point does nothing.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.widget.Toast;

import lecho.lib.hellocharts.model.PointValue;

public final class LineChartValueSelectListener implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {
   public final LineChartActivity.LineChartFragment fragment;

   public LineChartValueSelectListener(LineChartActivity.LineChartFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onValueDeselected() {
   }

   @Override
   public final void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
      // lineIndex and pointIndex are ignored; the toast shows only the PointValue's string form.
      Toast.makeText(this.fragment.getActivity(), "Selected: " + value, Toast.LENGTH_SHORT).show();
   }
}
