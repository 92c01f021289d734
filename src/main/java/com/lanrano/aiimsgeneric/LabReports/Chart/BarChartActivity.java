/*
 * Shows one lab parameter's results as a bar chart and lets the user change how it is drawn or
 * save it as an image. onCreate sets up the chart, axes and legend, then sends a Volley GET
 * request built from apiHelper.getCrNo(), the hospital code and the stored "strParaCode", with
 * handlers that receive this activity. The static populateChart must run after onCreate because it
 * reads the chart, titleView and xLabels fields. It either replaces the values of the existing
 * first data set or builds a new gradient-coloured set. The menu flips drawing options per data
 * set, and the save action writes the chart bitmap into DCIM and registers it with the MediaStore.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.Manifest;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.ChartValueFormatter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChartActivity extends ChartBaseActivity
        implements
        com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    public BarChart chart;
    /**
     * Created in onCreate with (this, 10); its preferences field is cast to SharedPreferences to
     * read "strParaCode" when the request URL is built.
     */
    public SecurePreferences apiHelper;
    public TextView titleView;
    public ArrayList entries = new ArrayList<>();
    /**
     * X-axis labels, read by index: bar i is labelled with xLabels.get(i). The formatter gets this
     * list each time populateChart runs.
     */
    public ArrayList xLabels = new ArrayList<>();
    public final RectF valueRect = new RectF();

    /**
     * Has two paths. When the chart already holds a data set, only its values change, so the
     * label, colours and text size from the first build are kept. Otherwise a new set and BarData
     * are created and attached.
     */
    public static void populateChart(BarChartActivity activity, ArrayList vals) {
        XAxis xAxis = activity.chart.getXAxis();
        // A new formatter is made on every call, so labels added to xLabels since the last call
        // take effect.
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(activity.xLabels));
        // at most 25 labels, at least 2
        xAxis.setLabelCount(Math.max(Math.min(vals.size(), 25), 2), false);

        // Both notify calls are needed. The first recomputes the data's min and max, and the
        // second makes the chart recompute its axes from them; without them the old axis range
        // stays.
        if (activity.chart.getData() != null &&
                activity.chart.getData()
                        .getDataSetCount() > 0) {
            BarDataSet set1 =
                    activity.chart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(vals);
            activity.chart.getData().notifyDataChanged();
            activity.chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            // The legend label is the test name shown in titleView at the moment of the first
            // build; later calls do not change it.
            set1 = new BarDataSet(vals, activity.titleView.getText().toString());
            set1.setDrawIcons(false);

            int color1 = ContextCompat.getColor(activity,android.R.color.holo_orange_light);
            int color2 = ContextCompat.getColor(activity,android.R.color.holo_blue_light);
            int color3 = ContextCompat.getColor(activity,android.R.color.holo_orange_light);
            int color4 = ContextCompat.getColor(activity,android.R.color.holo_green_light);
            int color5 = ContextCompat.getColor(activity,android.R.color.holo_red_light);
            int color6 = ContextCompat.getColor(activity,android.R.color.holo_blue_dark);
            int color7 = ContextCompat.getColor(activity,android.R.color.holo_purple);
            int color8 = ContextCompat.getColor(activity,android.R.color.holo_green_dark);
            int color9 = ContextCompat.getColor(activity,android.R.color.holo_red_dark);
            int color10 = ContextCompat.getColor(activity,android.R.color.holo_orange_dark);

            // Six start/end pairs, the first two identical. The library cycles through the list by
            // entry index, so a seventh bar reuses the first pair.
            List<com.github.mikephil.charting.model.GradientColor> gradientColors =
                    new ArrayList<>();
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color1,color6));
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color1,color6));
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color2,color7));
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color3,color8));
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color4,color9));
            gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color5,color10));

            set1.setGradientColors(gradientColors);

            ArrayList dataSets =
                    new ArrayList<>();
            dataSets.add(set1);

            BarData data =
                    new BarData(dataSets);
            // This width is replaced by 0.5f below before the data reaches the chart, so bars are
            // drawn half an x unit wide.
            data.setBarWidth(0.85f);

            // Only one set is in the list, so this sets the value text size on set1 alone.
            for (Object set : dataSets) {
                BarDataSet dataSet =
                        (BarDataSet) set;
                dataSet.setValueTextSize(10f);
            }

            data.setBarWidth(0.5f);

            // Attaching the data makes the chart recompute its ranges from the new set.
            activity.chart.setData(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so the layout is first drawn full screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barchart);
        setTitle("BarChartActivity");

        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BarChartFinishListener(BarChartActivity.this));

        titleView = (TextView) findViewById(R.id.tv_test_name);
        // Must exist before the URL is built below, which reads both getCrNo() and preferences
        // from it.
        apiHelper = new SecurePreferences(this, 10);

        chart = (BarChart) findViewById(R.id.chart);
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // When more than 60 entries are visible, the value labels above the bars are not drawn.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A step of 1 keeps x labels on whole indices, so each label maps to exactly one xLabels
        // entry and none repeat when zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Labels slant at -60 degrees so long parameter names fit under narrow bars.
        xAxis.setLabelRotationAngle(-60F);

        ChartValueFormatter mFormat = new ChartValueFormatter();
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0"); // use one decimal

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(mFormat);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the range as headroom above the tallest bar, which keeps its value
        // label from being clipped.
        leftAxis.setSpaceTop(15f);
        // Both y axes start at 0, so bar heights compare directly with the baseline.
        leftAxis.setAxisMinimum(0f);


        // The right axis uses the same count, formatter and limits as the left axis, so both
        // scales match.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(mFormat);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // getCrNo() is appended directly after the constant, so the constant must end where the
        // first query value goes. If "strParaCode" was never stored, paraCode is sent empty.
        String strUrl = AppConstants.PARAMETER_REPORT_URL
                + apiHelper.getCrNo()+"&hosCode="+AppConstants.HOSPITAL_CODE+"&paraCode="
                + ((SharedPreferences) apiHelper.preferences).getString("strParaCode", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl, new BarChartDataListener(BarChartActivity.this), new BarChartErrorListener(BarChartActivity.this));

        // The first attempt times out after 50000 ms and one retry is allowed. With a multiplier
        // of 1.0 the retry timeout becomes 50000 + 50000 = 100000 ms, so the error listener can
        // fire about 150 s after sending.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bar, menu);
        return true;
    }

    /**
     * Every path returns true, so any item id, matched or not, is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.actionToggleValues) {
            // Each set is flipped on its own. invalidate only redraws, because no ranges change.
            for (Object set : chart.getData().getDataSets()) {
                BarDataSet dataSet = (BarDataSet) set;
                dataSet.setDrawValues(! dataSet.isDrawValuesEnabled());
            }

            chart.invalidate();
        }
        else if (itemId == R.id.actionToggleIcons) {
            for (Object set : chart.getData().getDataSets()) {
                BarDataSet dataSet = (BarDataSet) set;
                dataSet.setDrawIcons(! dataSet.isDrawIconsEnabled());
            }

            chart.invalidate();
        }
        else if (itemId == R.id.actionToggleHighlight) {
            if (chart.getData() != null) {
                BarData data = chart.getData();

                // If the data has no sets, the loop never runs and enabled keeps this true value.
                boolean enabled = true;

                // If any set has highlighting off, every set is set to true. Only when all are already true
                // are they all set to false.
                for (Object set : chart.getData().getDataSets()) {
                    if (!((BarDataSet) set).isHighlightEnabled()) {
                        enabled = true;
                        break;
                    } else
                        enabled = false;
                }

                for (Object set : data.getDataSets())
                    ((BarDataSet) set).setHighlightEnabled(enabled);

                chart.invalidate();

            }
        }
        else if (itemId == R.id.actionToggleBarBorders) {
            for (Object item1 : chart.getData().getDataSets()) {
                BarDataSet set = (BarDataSet) item1;
                // This flips the border width between 1 and 0; any other value becomes 1.
                set.setBarBorderWidth(set.getBarBorderWidth() ==1f ? 0f :1f);
            }

            chart.invalidate();
        }
        else if (itemId == R.id.actionToggleAutoScaleMinMax) {
            // With auto-scale on, the y range follows the visible bars while scrolling.
            // notifyDataSetChanged makes the chart recompute that range at once.
            chart.setAutoScaleMinMaxEnabled(!chart.isAutoScaleMinMaxEnabled());
            chart.notifyDataSetChanged();
        }
        else if (itemId == R.id.actionSave) {
            // Check if permission is granted or not
            if (ContextCompat.checkSelfPermission(BarChartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Call saving function
                onStoragePermissionGranted();
            }
            // Permission is denied
            else {
                // True when the user has denied the permission before. The Snackbar is indefinite
                // and stays until its OK action, handled by StoragePermissionListener, or a
                // dismissal.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    Snackbar snackbar = Snackbar.make(chart, "Write permission is required to save image to gallery", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(snackbar.getContext().getText(android.R.string.ok),new StoragePermissionListener(BarChartActivity.this));
                    snackbar.show();

                } else {
                    Toast.makeText(BarChartActivity.this.getApplicationContext(), "Permission Required!", Toast.LENGTH_SHORT).show();
                    // Request code 0 identifies this request when its result is delivered.
                    ActivityCompat.requestPermissions(BarChartActivity.this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            }
        }


        else {
            // Ids not listed here fall through with no effect.
            switch (item.getItemId()) {

                case R.id.actionTogglePinch: {
                    if (chart.isPinchZoomEnabled())
                        chart.setPinchZoom(false);
                    else
                        chart.setPinchZoom(true);

                    chart.invalidate();
                    break;
                }

                // phaseX runs from 0 to 1 over 2000 ms.
                case R.id.animateX: {
                    // Animations replay the current data; they do not reload it.
                    chart.animateX(2000);
                    break;
                }
                case R.id.animateY: {
                    chart.animateY(2000);
                    break;
                }

                // Both axes animate together with the same duration.
                case R.id.animateXY: {
                    chart.animateXY(2000, 2000);
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Writes the chart as an image under the external storage root's DCIM folder, then adds a
     * MediaStore row for it. A success toast appears only when that insert returns a URI;
     * directory, write and insert failures all end at the failure toast.
     */
    @Override
    public void onStoragePermissionGranted() {

        BarChart barChart = chart;
        // The current time in milliseconds keeps names distinct between saves. Two saves in the
        // same millisecond would write the same file.
        String fileName = "BarChartActivity_" + System.currentTimeMillis();
        // The format is fixed to PNG, so the switch below picks "image/png" and appends ".png".
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        long currentTime = System.currentTimeMillis();
        File dirDCIM = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/");
        // mkdirs is only attempted when the folder is missing. If it cannot be created, control
        // skips to the failure toast.
        if (dirDCIM.exists() || dirDCIM.mkdirs()) {
            String mimeType;
            switch (format) {
                case PNG: {
                    mimeType = "image/png";
                    if (!fileName.endsWith(".png")) {
                        fileName = fileName.concat(".png");
                    }
                    break;
                }
                case WEBP: {
                    mimeType = "image/webp";
                    if (!fileName.endsWith(".webp")) {
                        fileName = fileName.concat(".webp");
                    }
                    break;
                }
                default: {
                    mimeType = "image/jpeg";
                    if (!fileName.endsWith(".jpg") && !fileName.endsWith(".jpeg")) {
                        fileName = fileName.concat(".jpg");
                    }
                    break;
                }
            }

            String filePath = dirDCIM.getAbsolutePath() + "/" + fileName;
            try {
                FileOutputStream out = new FileOutputStream(filePath);
                // getChartBitmap draws the current chart into a new bitmap. PNG is lossless, so
                // the quality value 70 is ignored for this format.
                barChart.getChartBitmap().compress(format, 70, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Saving FAILED!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Read after the stream is closed, so it is the final byte count of the written file.
            long size = new File(filePath).length();
            // register the saved image with the media store so it appears in the gallery
            ContentValues values = new ContentValues(8);
            values.put("title", fileName);
            values.put("_display_name", fileName);
            values.put("date_added", Long.valueOf(currentTime));
            values.put("mime_type", mimeType);
            values.put("description", "MPAndroidChart-Library Save");
            values.put("orientation", Integer.valueOf(0));
            // The absolute path ties the MediaStore row to the file just written.
            values.put("_data", filePath);
            values.put("_size", Long.valueOf(size));
            // insert returns null when the row could not be added, which leads to the failure
            // toast below.
            if (barChart.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    != null) {
                Toast.makeText(getApplicationContext(), "Saving SUCCESSFUL!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(getApplicationContext(), "Saving FAILED!", Toast.LENGTH_SHORT).show();
    }


}
