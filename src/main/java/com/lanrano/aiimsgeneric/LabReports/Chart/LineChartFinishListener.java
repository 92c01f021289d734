/*
 * Click handler that closes the activity hosting the line chart fragment, whichever view was
 * clicked; the fragment must still be attached for this to work.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.view.View;

public final class LineChartFinishListener implements View.OnClickListener {
   public final LineChartActivity.LineChartFragment fragment;

   public LineChartFinishListener(LineChartActivity.LineChartFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {

      this.fragment.getActivity().finish();
   }
}
