/*
 * Charts the stored lab parameter's results over time for the patient in the session. onCreate
 * adds LineChartFragment once. The fragment builds the report URL from the CR number, the hospital
 * code and the saved parameter code, and queues a GET. LineChartDataListener handles the answer
 * and LineChartErrorListener handles failures. drawChart reads the static points list, axisValues
 * and the minValue/maxValue bounds, so these must be filled before it runs.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Shows one lab parameter's results over time as a line chart. The screen hosts LineChartFragment,
 * which GETs the parameter report (the same request as BarChartActivity); LineChartDataListener
 * fills the points and calls drawChart.
 */
public class LineChartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_activity_line_chart);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would stack a second chart and send a second request.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lab_line_chart_container, new LineChartFragment())
                    .commit();
        }
    }

    public static class LineChartFragment extends Fragment {
        /** Points of the chart, one per result, set by LineChartDataListener. */
        public static List<PointValue> points = new ArrayList<PointValue>();

        public LineChartView chart;
        public TextView titleView;
        /**
         * Labels of the bottom axis, named "Date" in drawChart, which passes this list straight to
         * that axis.
         */
        public List<AxisValue> axisValues = new ArrayList<AxisValue>();
        /**
         * drawChart uses these as the bottom and top of the viewport it animates to; left at 0
         * they give a 0..0 range.
         */
        public double maxValue;
        public double minValue;
        public boolean dataLoaded;
        /**
         * Handed to the chart in onCreateView; when true, a touched value stays highlighted and
         * goes to LineChartValueSelectListener.
         */
        public boolean valueSelectEnabled = true;

        public LineChartFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.lab_fragment_line_chart, container, false);
            chart = root.findViewById(R.id.lab_line_chart);
            titleView = root.findViewById(R.id.lab_line_chart_title);
            ImageButton backButton = root.findViewById(R.id.lab_line_chart_back);
            backButton.setOnClickListener(new LineChartFinishListener(this));
            chart.setOnValueTouchListener(new LineChartValueSelectListener(this));
            chart.setValueSelectionEnabled(valueSelectEnabled);

            // The CR number and the stored parameter code select the report, as for the bar chart.
            SecurePreferences prefs = new SecurePreferences(getActivity(), 10);
            // A missing "strParaCode" entry gives an empty paraCode parameter rather than an
            // error.
            String url = AppConstants.PARAMETER_REPORT_URL
                    + prefs.getCrNo() + "&hosCode=" + AppConstants.HOSPITAL_CODE + "&paraCode="
                    + ((SharedPreferences) prefs.preferences).getString("strParaCode", "");
            StringRequest request = new StringRequest(Request.Method.GET, url,
                    new LineChartDataListener(this), new LineChartErrorListener(this));
            // Volley waits 50 s, retries once, and with a backoff multiplier of 1 the retry also
            // waits 50 s.
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
            return root;
        }

        /**
         * Draws the loaded points as one line with the dates on the x-axis, then widens the
         * viewport to minValue..maxValue once the viewport animation has finished.
         */
        public void drawChart() {
            Line line = new Line(points);
            line.setColor(Color.parseColor("#FF9800"));
            // Results are joined by straight segments, and each result is drawn as a point
            // labelled with its value.
            line.setCubic(false);
            line.setHasPoints(true);
            line.setHasLabels(true);
            List<Line> lines = new ArrayList<Line>();
            lines.add(line);

            LineChartData data = new LineChartData(lines);
            Axis axisX = new Axis(axisValues);
            axisX.setHasTiltedLabels(true);
            axisX.setName("Date");
            Axis axisY = new Axis().setHasLines(true);
            // The y-axis is named from the title view's current text, so the title must be set
            // before drawChart runs.
            axisY.setName(titleView.getText().toString());
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
            chart.setLineChartData(data);

            // New viewport starting from the full data range; only its bottom and top are
            // replaced, so the x range still spans every point.
            Viewport viewport = new Viewport(chart.getMaximumViewport());
            viewport.bottom = (float) minValue;
            viewport.top = (float) maxValue;
            chart.setViewportAnimationListener(new LineChartViewportListener(this, viewport));
            chart.setCurrentViewportWithAnimation(viewport);
        }
    }
}
