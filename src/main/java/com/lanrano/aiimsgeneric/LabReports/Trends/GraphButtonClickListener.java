/*
 * Click handler for the graph button on TrendsAdapter's mode 0 rows. It opens a cancelable dialog
 * offering two chart types. Each button gets a ChartTypeClickListener that holds this listener, so
 * it can reach the adapter's context, its session store and the row.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsjammu.R;

public final class GraphButtonClickListener implements View.OnClickListener {
	public final TrendsAdapter adapter;
	public final TrendRecord row;

	public GraphButtonClickListener(TrendsAdapter adapter, TrendRecord row) {
		this.adapter = adapter;
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context);
		androidx.appcompat.app.AlertDialog.Builder params = builder;
		params.setMessage("Choose Chart Type");
		params.setIcon(R.drawable.graph);
		params.setCancelable(true);
		// Type 0 means bar chart and type 1 means line chart.
		ChartTypeClickListener barChartListener = new ChartTypeClickListener(this, 0);
		params.setPositiveButton("Bar Chart", barChartListener);
		ChartTypeClickListener lineChartListener = new ChartTypeClickListener(this, 1);
		params.setNegativeButton("Line Chart", lineChartListener);
		builder.create().show();
	}
}
