/*
 * Displays feedback results. onCreate lists ten question titles beside a radio group with the
 * general option preselected, and routes list clicks to FeedbackQuestionClickListener along with
 * this activity and the titles. The static populateChart takes this activity and turns five count
 * strings into a six-column bar chart on chartView, replacing the chart data and the value lists
 * on every call. dialog, viewportOffset and the value lists are public fields that populateChart
 * reads or overwrites on the activity.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ViewFeedback extends AppCompatActivity {

    public Dialog dialog;
    public ArrayList excellentValues;
    public ArrayList veryGoodValues;
    public ArrayList fairValues;
    public ArrayList baseValues;
    public ArrayList goodValues;
    public ArrayList poorValues;
    public RadioGroup enquiryGroup;
    public ColumnChartData chartData;
    public ColumnChartView chartView;
    /**
     * Added to 2 to give the chart's top y value.
     */
    public int viewportOffset = 0;
    public String selectedValue = "4";

    /**
     * Parameters arrive ordered poor to excellent, but the columns are laid out excellent first.
     * Each count must be an integer string, since Integer.parseInt throws on anything else,
     * including "3.5".
     */
    public static void populateChart(ViewFeedback s, String poorCount, String fairCount,String goodCount,String veryGoodCount,String  excellentCount) {

        s.getClass();
        ArrayList arrayList = new ArrayList();
        // Every value list is recreated here, so a second call replaces the earlier bars instead
        // of appending to them.
        s.baseValues = new ArrayList();
        s.excellentValues = new ArrayList();
        s.veryGoodValues = new ArrayList();
        s.goodValues = new ArrayList();
        s.fairValues = new ArrayList();
        s.poorValues = new ArrayList();
        // Column 0 is a zero-height base bar, which shifts the five counts to x positions 1 to 5
        // under their axis labels.
        s.baseValues.add(new SubcolumnValue(0, ChartUtils.COLOR_GREEN));
        ArrayList arrayList3 = s.excellentValues;
        arrayList3.add(new SubcolumnValue((float) Integer.parseInt(excellentCount), ChartUtils.COLOR_GREEN));
        arrayList3 = s.veryGoodValues;
        arrayList3.add(new SubcolumnValue((float) Integer.parseInt(veryGoodCount), ChartUtils.COLOR_ORANGE));
        arrayList3 = s.goodValues;
        arrayList3.add(new SubcolumnValue((float) Integer.parseInt(goodCount), ChartUtils.DEFAULT_COLOR));
        arrayList3 = s.fairValues;
        // Fair and Poor take a random entry of ChartUtils.COLORS on every call, so their colours
        // can change each time the chart is redrawn.
        arrayList3.add(new SubcolumnValue((float) Integer.parseInt(fairCount), ChartUtils.COLORS[(int) Math.round(Math.random() * (double) (ChartUtils.COLORS.length - 1))]));
        arrayList3 = s.poorValues;
        arrayList3.add(new SubcolumnValue((float) Integer.parseInt(poorCount), ChartUtils.COLORS[(int) Math.round(Math.random() * (double) (ChartUtils.COLORS.length - 1))]));
        arrayList.add(new Column(s.baseValues));
        Column barData = new Column(s.excellentValues);
        barData.setHasLabels(true);
        arrayList.add(barData);
        Column barData1 = new Column(s.veryGoodValues);
        barData1.setHasLabels(true);
        arrayList.add(barData1);
        Column barData2 = new Column(s.goodValues);
        barData2.setHasLabels(true);
        arrayList.add(barData2);
        Column barData3 = new Column(s.fairValues);
        barData3.setHasLabels(true);
        arrayList.add(barData3);
        Column barData4 = new Column(s.poorValues);
        barData4.setHasLabels(true);
        arrayList.add(barData4);
        ColumnChartData columnData = new ColumnChartData();
        columnData.setFillRatio(0.75F);
        new ArrayList();
        columnData.setColumns(arrayList);
        s.chartData = columnData;
        Axis xAxis = new Axis();
        Axis yAxis = new Axis();
        yAxis.setTextColor(s.getResources().getColor(android.R.color.black));
        xAxis.setTextColor(s.getResources().getColor(android.R.color.black));
        xAxis.setTextSize(10);
        ArrayList axisValues = new ArrayList();
        int i;
        String str;
        // Six axis values are made for x from 0 to 5. Only 1 to 5 get labels, Excellent down to
        // Poor, matching the column order; 0 stays unlabeled for the base bar.
        for (i = 0; i < 6; i++) {
            AxisValue axisValue = new AxisValue(i);
            if (i == 1) {
                str = "Excellent      ";
                axisValue.setLabel(str.toCharArray());
            }
            if (i == 2) {
                str = "Very Good     ";
                axisValue.setLabel(str.toCharArray());
            }
            if (i == 3) {
                str = "Good        ";
                axisValue.setLabel(str.toCharArray());
            }
            if (i == 4) {
                str = "Fair           ";
                axisValue.setLabel(str.toCharArray());
            }
            if (i == 5) {
                str = "Poor         ";
                axisValue.setLabel(str.toCharArray());
            }
            axisValues.add(axisValue);
        }
        xAxis.setValues(axisValues);
        xAxis.setAutoGenerated(false);
        xAxis.setHasTiltedLabels(true);
        s.chartData.setAxisXBottom(xAxis);
        s.chartData.setAxisYLeft(yAxis);
        s.chartView.setColumnChartData(s.chartData);
        // The copy keeps the chart's maximum viewport and then overrides every side. y spans 0 to
        // viewportOffset + 2 (0 to 2 with the default), so viewportOffset must be raised from the
        // data before this call for taller bars to show in full.
        Viewport viewport = s.chartView.getMaximumViewport();
        Viewport viewport1 = new Viewport(viewport);
        viewport1.bottom = 0.0F;
        viewport1.top = s.viewportOffset + 2;
        viewport1.left = 0.0F;
        viewport1.right = 6.0F;
        // Setting both the maximum and the current viewport to the same box fixes the visible area
        // to x from 0 to 6.
        s.chartView.setMaximumViewport(viewport1);
        s.chartView.setCurrentViewport(viewport1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_feedback);

        enquiryGroup = findViewById(R.id.radio_group_enquiry);
        // The check happens before the listener is attached, so this initial selection does not
        // fire EnquiryCheckedChangeListener.
        enquiryGroup.check(R.id.radio_general);
        enquiryGroup.setOnCheckedChangeListener(new EnquiryCheckedChangeListener(this, 0));

        ListView listView = findViewById(R.id.lv);
        // Ten titles in list order; a clicked item's position indexes this same array, which is
        // also passed to the click listener.
        String[] strArr = new String[]{"EASE OF ACCESS TO OPD",
                "GUIDANCE OF SECURITY PERSONNEL",
                "TOKEN COUNTER SERVICES",
                "HELPFULNESS OF MAY I HELP U COUNTER",
                "SATISFACTION WITH REGISTRATION COUNTER",
                "HOSPITALITY OF RECEPTION STAFF",
                "SEATING OF VITALS SCREENING",
                "STAFF GUIDANCE TO OPD ROOM",
                "REFERRAL REGISTRATION SERVICES",
                "OVERALL EXPERIENCE"};

        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strArr));

        // One dialog is created per activity, before the item listener is set.
        dialog = new Dialog(this);

        listView.setOnItemClickListener(new FeedbackQuestionClickListener(2, this, strArr));
    }
}
