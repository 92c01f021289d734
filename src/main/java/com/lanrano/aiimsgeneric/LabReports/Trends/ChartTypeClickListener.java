/*
 * Handles a press on either button of the chart-type dialog built by GraphButtonClickListener. It
 * stores the tapped row's parameter code in the adapter's SecurePreferences, opens
 * BarChartActivity for type 0 or LineChartActivity for any other type, then cancels the dialog.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;

public final class ChartTypeClickListener implements DialogInterface.OnClickListener {
	public final GraphButtonClickListener parentListener;
	public final int chartType;

	public ChartTypeClickListener(GraphButtonClickListener parentListener, int chartType) {
		this.chartType = chartType;
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GraphButtonClickListener listener = this.parentListener;
		Intent intent;
		// Only 0 selects the bar chart; GraphButtonClickListener passes 1 for the line chart, and
		// any other value would also open the line chart.
		switch (this.chartType) {
			case 0:
				listener.adapter.sessionUtil.saveStrParaCode(listener.row.getParameterCode());
				intent = new Intent(listener.adapter.context, BarChartActivity.class);
				listener.adapter.context.startActivity(intent);
				dialog.cancel();
				return;
			default:
				listener.adapter.sessionUtil.saveStrParaCode(listener.row.getParameterCode());
				intent = new Intent(listener.adapter.context, LineChartActivity.class);
				listener.adapter.context.startActivity(intent);
				dialog.cancel();
		}
	}
}
