/*
 * Handles a successful Volley string response for the bar chart. It reads the parameter name and
 * the DETAILS list from the first object of a JSON array, then turns each entry into one bar and
 * one date label stored on the activity. When every entry has been read, it populates and redraws
 * the chart; any parse failure shows a toast and closes the activity.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BarChartDataListener implements Response.Listener<String> {
    public final BarChartActivity activity;

    public BarChartDataListener(BarChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result) {
        final BarChartActivity activity = this.activity;
        // The chart is made visible before parsing, so it is shown even when parsing then fails
        // and the activity finishes.
        activity.chart.setVisibility(View.VISIBLE);

        try {
            final JSONArray outer = new JSONArray(result);
            final JSONObject parameters = outer.getJSONObject(0);

            final String title = parameters.getString("PARAMETERNAME");
            activity.titleView.setText(title);

            activity.entries = new ArrayList<>();
            activity.xLabels = new ArrayList<>();

            final JSONArray results = parameters.getJSONArray("DETAILS");

            for (int i = 0; i < results.length(); i++) {
                final JSONObject details = results.getJSONObject(i);
                final String date = details.getString("ENTRYDATE");

                final String rawData = details.getString("VALUE");
                // Keeps only digits and dots, so "5.6 mg/dl" becomes "5.6"; if nothing remains,
                // parseFloat throws and the catch block closes the screen.
                final String pureData = rawData.replaceAll("[^0-9.]", "");
                final float y = Float.parseFloat(pureData);

                // The bar's x position is the entry's index in DETAILS, which is also the index of
                // its label in xLabels.
                activity.entries.add(new com.github.mikephil.charting.data.BarEntry(i, y));

                // Dashes are removed, so a date written YYYY-MM-DD becomes the label YYYYMMDD.
                final String xLabel = date.replaceAll("-", "");
                activity.xLabels.add(xLabel);
            }

            BarChartActivity.populateChart(activity, activity.entries);
            activity.chart.invalidate();
        } catch (Exception e) {
            Toast.makeText(activity, "No values found for create chart.", Toast.LENGTH_SHORT).show();
            activity.finish();
            e.printStackTrace();
        }
    }
}
