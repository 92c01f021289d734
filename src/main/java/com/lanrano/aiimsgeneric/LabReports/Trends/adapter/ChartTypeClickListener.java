/*
 * Opens the chart chosen in the chart-type dialog for one trends row. It stores the row's
 * parameter code through the adapter's sessionUtil, starts BarChartActivity or LineChartActivity
 * from the adapter's context, and then cancels the dialog.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;

public final class ChartTypeClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the bar chart; every other value falls to the default branch and opens the line
     * chart.
     */
    public final int chartType;

    public final ChartDialogListener owner;

    public ChartTypeClickListener(ChartDialogListener owner, int chartType) {
        this.chartType = chartType;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (chartType) {
            case 0: {

                // The parameter code is saved before the activity starts, so it is already stored
                // when the chart screen opens.
                this.owner.adapter.sessionUtil.saveStrParaCode(this.owner.item.getParameterCode());
                Intent intent = new Intent(this.owner.adapter.context, BarChartActivity.class);
                this.owner.adapter.context.startActivity(intent);
                dialog.cancel();
            }
            break;

            default: {
                this.owner.adapter.sessionUtil.saveStrParaCode(this.owner.item.getParameterCode());
                Intent intent = new Intent(this.owner.adapter.context, LineChartActivity.class);
                this.owner.adapter.context.startActivity(intent);
                dialog.cancel();
            }
            break;
        }
    }
}
