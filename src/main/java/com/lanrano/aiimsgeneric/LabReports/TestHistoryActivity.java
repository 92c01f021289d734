package com.lanrano.aiimsgeneric.LabReports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendSelection;
import com.lanrano.aiimsjammu.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Shows one parameter's results across reports as a bar chart (one bar per report,
 * oldest-to-newest order is reversed: newest first) plus a list below it.
 */
public class TestHistoryActivity extends AppCompatActivity {
    public BarChart chart;
    public RecyclerView historyRecycler;
    public TextView testNameView;
    /**
     * Filled once in onCreate; stays empty when any of the three extras is missing, which leaves
     * the chart with no bars.
     */
    public final ArrayList<TrendSelection> historyItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);
        chart = findViewById(R.id.barChart);
        testNameView = findViewById(R.id.testname_tv);
        historyRecycler = findViewById(R.id.test_history_recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyRecycler.setLayoutManager(layoutManager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // to create back image in toolbar
        Intent intent = getIntent();
        // All three extras are required together; if any is absent the list is skipped but the
        // chart is still built from the empty historyItems.
        if (intent != null && intent.hasExtra("parameterName")
                && intent.hasExtra("reportDetailsList") && intent.hasExtra("mainTestName")) {
            String parameterName = intent.getStringExtra("parameterName");
            String mainTestName = intent.getStringExtra("mainTestName");
            // Get the list of LabReportDetails objects from the intent
            ArrayList<LabReportDetails> reportDetailsList = (ArrayList<LabReportDetails>) intent.getSerializableExtra("reportDetailsList");
            testNameView.setText(mainTestName);

            Objects.toString(reportDetailsList);
            // Filter the list to include only the selected parameter
            for (LabReportDetails reportDetails : reportDetailsList) {
                // The report date string becomes the item's name; its first space-separated token
                // is later parsed as yyyy-MM-dd.
                String name = reportDetails.getDate();
                ArrayList<ReportListParamsDetails> parameters = reportDetails.getParameters();
                for (ReportListParamsDetails parameter : parameters) {
                    // Exact, case-sensitive match; a report without this parameter adds no item,
                    // and a report that lists it twice adds two.
                    if (parameterName.equals(parameter.getParameterName())) {
                        TrendSelection ts = new TrendSelection();
                        ts.setReport(parameter);
                        ts.setName(name);
                        historyItems.add(ts);
                    }
                }
            }
            // sort report details list from newest to oldest on the basis of date
            Collections.sort(historyItems, (o1, o2) -> {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Both default to now, so an unparseable date sorts as if it were the current
                // moment instead of throwing.
                Date d1 = new Date(), d2 = new Date();
                try {
                    d1 = dateFormat.parse(o1.getName().split(" ")[0]);
                    d2 = dateFormat.parse(o2.getName().split(" ")[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reversed comparison puts the newest date first, e.g. 2023-05-01 before
                // 2023-01-10.
                return d2.compareTo(d1);
            });

            ArrayList<ReportListParamsDetails> reportList = new ArrayList<>();
            String mainName = "";

            for (TrendSelection trendHistory : historyItems) {
                reportList.add(trendHistory.getReport());

                // Overwritten each pass, so the adapter receives the name of the last, oldest
                // item, or "" when the list is empty.
                mainName = trendHistory.getName();

            }

            QueryAdapter queryAdapter = new QueryAdapter(mainName, reportList);
            historyRecycler.setAdapter(queryAdapter);
        }

        // Set up the bar chart with the filtered data
        List<BarEntry> parameterEntries = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        float maxRefRangeValue = 0;
        float maxYValue = 0;

        for (int i = 0; i < historyItems.size(); i++) {
            TrendSelection historyItem = historyItems.get(i);
            String date = historyItem.getName();
            // split(" ") always returns at least one element, so the date part is the token before
            // the first space.
            String[] parts = date.split(" ");
            if (parts.length > 0) {
                date = parts[0];
            }

            ReportListParamsDetails parameter = historyItem.getReport();

            // A result that is not a number is charted as a zero-height bar.
            float parameterValue = 0;
            String referenceRange = parameter.getTotRefRange().trim();
            try {
                parameterValue = Float.parseFloat(parameter.getResult().trim());
            } catch (NumberFormatException e) {
                // Handle the exception if the parameter value is not a number
            }
            float minRefRangeValue = 0;
            float maxRefRangeValue2 = 0;
            // Check if the reference range is in the form "<value"
            if (referenceRange.startsWith("<") || referenceRange.startsWith("<=")) {
                try {
                    // Strips everything except digits and dots, e.g. "<= 5.5 mg" gives 5.5.
                    maxRefRangeValue2 = Float.parseFloat(referenceRange.replaceAll("[^0-9.]", "").trim());
                } catch (NumberFormatException e) {
                    // Handle the exception if the reference range value is not a number
                }
            }

            // Check if the reference range is in the form "value1 - value2"
            else if (referenceRange.contains("-")) {
                // Needs a space on both sides of the dash, e.g. "3.5 - 5.0"; "3.5-5.0" gives one
                // part and leaves both limits at 0.
                String[] splitRanges = referenceRange.split(" - ");
                if (splitRanges.length == 2) {
                    try {
                        String minRangeString = splitRanges[0].trim();
                        if (!minRangeString.isEmpty()) {
                            minRefRangeValue = Float.parseFloat(minRangeString.replaceAll("[^0-9.]", "").trim());
                        }
                    } catch (NumberFormatException e) {
                        // Handle the exception if the range value is not a number
                    }
                    try {
                        String maxRangeString = splitRanges[1].trim();
                        maxRefRangeValue2 = Float.parseFloat(maxRangeString.replaceAll("[^0-9.]", "").trim());
                    } catch (NumberFormatException e) {
                        // Handle the exception if the range value is not a number
                    }
                }
            }


            YAxis leftAxis = chart.getAxisLeft();
            // Added on every iteration, so each report contributes its own Max Ref line, at 0 when
            // no range was parsed.
            LimitLine limitLine = new LimitLine(maxRefRangeValue2, "Max Ref");
            limitLine.setLineColor(Color.RED);
            limitLine.setLineWidth(2f);
            limitLine.enableDashedLine(10f, 10f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            leftAxis.addLimitLine(limitLine);

            // Find the maximum value of parameter value and reference range
            maxRefRangeValue = Math.max(parameterValue, maxRefRangeValue2);
            maxYValue = Math.max(maxYValue, maxRefRangeValue);
            // Add the parameter value to the entries
            parameterEntries.add(new BarEntry(i, parameterValue));
            labels.add(date);

            // Lower limits of 0 are not drawn, which also skips unparsed minimums.
            if (minRefRangeValue > 0) {
                LimitLine limitLine1 = new LimitLine(minRefRangeValue, "Min Ref");
                limitLine1.setLineColor(Color.BLUE);
                limitLine1.setLineWidth(2f);
                limitLine1.enableDashedLine(10f, 10f, 0f);
                limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                leftAxis.addLimitLine(limitLine1);
            }
        }
        // Create a bar data set for the filtered parameter
        BarDataSet barDataSet = new BarDataSet(parameterEntries, "Test Results");
        // Add the bar data set to the chart

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.85f);
        chart.setData(barData);

        XAxis xAxis = chart.getXAxis();
        // Date labels below the bars, one per entry
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        float offset = 0.1f; // Set the offset value here
        // Adds 10% headroom, e.g. maxYValue 50 gives an axis top of 55; with no data the top is 0.
        leftAxis.setAxisMaximum(maxYValue + (maxYValue * offset));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.invalidate();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to a click on the "Up" arrow button in the app bar
            case android.R.id.home:
                // The Up arrow just closes this screen instead of navigating to a parent.
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
