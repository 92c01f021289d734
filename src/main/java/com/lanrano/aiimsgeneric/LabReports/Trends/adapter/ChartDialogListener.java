/*
 * When a trends row is clicked, asks the user for a chart type in a cancelable dialog. Each button
 * hands the choice to a ChartTypeClickListener along with this listener, which carries the adapter
 * and the row's TrendRecord.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.aiimsgeneric.LabReports.Trends.TrendsAdapter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsjammu.R;

public final class ChartDialogListener implements View.OnClickListener {

    public final TrendsAdapter adapter;
    public final TrendRecord item;

    public ChartDialogListener(TrendsAdapter adapter, TrendRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this.adapter.context);

        builder.setTitle("Choose Chart Type");
        builder.setIcon(R.drawable.graph);
        builder.setCancelable(true);
        // The positive button passes type 0 for a bar chart and the negative button passes 1 for a
        // line chart.
        builder.setPositiveButton("Bar Chart", new ChartTypeClickListener(this, 0));
        builder.setNegativeButton("Line Chart", new ChartTypeClickListener(this, 1));

        builder.create().show();
    }
}
