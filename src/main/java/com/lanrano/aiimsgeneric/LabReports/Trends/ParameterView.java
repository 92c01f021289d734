/*
 * Activity that shows the history of one test's parameters. onCreate reads the ReportListDetails
 * passed in the intent, shows its test name, then queues a GET for the patient's lab trends.
 * ParameterListResponseListener fills the shared rows list, replaces the title with the matched
 * test's name and installs the adapter; failures go to EmptyErrorListener and are ignored. The
 * toolbar's home item closes the activity, and its share item calls ErrorHandler.share.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.ReportListDetails;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class ParameterView extends AppCompatActivity {
    public ListView parametersListView;
    public LinearLayout progressLayout;
    public SecurePreferences sessionUtil;
    public TextView testNameView;
    public ReportListDetails reportDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_parametersview);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.patient_toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // getCrNo on this store supplies the patient number for the URL below.
        this.sessionUtil = new SecurePreferences(this, 10);
        new Intent();
        // The extra is required: its testName is shown below, and the response listener reads its
        // params to pick the test.
        this.reportDetails = (ReportListDetails) this.getIntent().getSerializableExtra("reportListDetails");
        GeometricProgressView progressView = (GeometricProgressView) this.findViewById(R.id.progress_view);
        progressView.setVisibility(View.GONE);
        this.testNameView = (TextView) this.findViewById(R.id.testname);
        this.parametersListView = (ListView) this.findViewById(R.id.parameterslist);
        this.progressLayout = (LinearLayout) this.findViewById(R.id.pb);
        this.testNameView.setText(this.reportDetails.testName);
        // This list goes to the response listener, which fills it and hands the same list to the
        // adapter.
        ArrayList<TrendRecord> rows = new ArrayList<>();
        String url = AppConstants.labTrendsUrl + this.sessionUtil.getCrNo() + "&hosCode=" + AppConstants.hospitalCode;
        // Method 0 is Volley's GET; the response arrives as a String on the main thread.
        StringRequest request = new StringRequest(0, url, new ParameterListResponseListener(this, rows), new EmptyErrorListener());
        // Allows at most two attempts; with a 1.0 multiplier Volley doubles the 50000 ms timeout
        // for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        }
        if (itemId == R.id.action_share) {
            ErrorHandler.share(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
