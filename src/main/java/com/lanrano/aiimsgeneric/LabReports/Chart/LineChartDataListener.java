/*
 * Handles a successful Volley string response for the line chart fragment. It reads the parameter
 * name and the DETAILS list from the first object of a JSON array, builds one point and one date
 * axis label per entry, and tracks the smallest and largest values. The points go into a static
 * field of the fragment class, while the labels, range and flags go on the fragment instance; then
 * the fragment draws. Any parse failure shows a toast and finishes the host activity.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LineChartDataListener implements Response.Listener<String> {
    public final LineChartActivity.LineChartFragment fragment;

    public LineChartDataListener(LineChartActivity.LineChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String result) {
        final LineChartActivity.LineChartFragment fragment = this.fragment;
        fragment.chart.setVisibility(View.VISIBLE);

        try {
            final JSONArray outer = new JSONArray(result);
            final JSONObject parameters = outer.getJSONObject(0);

            final String title = parameters.getString("PARAMETERNAME");
            fragment.titleView.setText(title);

            // A new list replaces the points from any earlier response; because the field is
            // static, every fragment instance shares it.
            LineChartActivity.LineChartFragment.points = new ArrayList<PointValue>();
            fragment.axisValues = new ArrayList<AxisValue>();

            final JSONArray results = parameters.getJSONArray("DETAILS");

            // The i == 0 test below reseeds minValue from the first value, but maxValue has no
            // such reseed, so it never ends below 0.
            float maxValue = 0;
            float minValue = 0;

            for (int i = 0; i < results.length(); i++) {
                final JSONObject details = results.getJSONObject(i);
                final String date = details.getString("ENTRYDATE");

                final String rawData = details.getString("VALUE");
                final String pureData = rawData.replaceAll("[^0-9.]", "");
                final float y = Float.parseFloat(pureData);

                LineChartActivity.LineChartFragment.points.add(new PointValue(i, y));

                if (maxValue < y)
                    maxValue = y;

                if (i == 0 || y < minValue)
                    minValue = y;

                final AxisValue axisValue = new AxisValue(i);

                final String xLabel = date.replaceAll("-", "");
                axisValue.setLabel(xLabel.toCharArray());

                fragment.axisValues.add(axisValue);
            }

            // Leave 5% headroom above the maximum and below the minimum.
            fragment.maxValue = maxValue + maxValue * 0.05d;
            // For example, a maximum of 200 and a minimum of 40 give bounds of 210.0 and 38.0.
            fragment.minValue = minValue - minValue * 0.05d;

            // dataLoaded is inverted rather than set, so value selection is turned off only on
            // responses that flip it to true; other responses leave selection unchanged.
            fragment.dataLoaded = !fragment.dataLoaded;
            if (fragment.dataLoaded) {
                fragment.valueSelectEnabled = false;
                fragment.chart.setValueSelectionEnabled(fragment.valueSelectEnabled);
            }

            // drawChart comes last because it reads the points, labels and range set above.
            fragment.drawChart();
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), "No values found for create chart.", Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
            e.printStackTrace();
        }

    }
}
