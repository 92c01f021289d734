/*
 * Shows the patient's report list as its own activity, with an up button that closes it. onCreate
 * fills the CR number and name from the session and wires a LabReportListListener to the layout's
 * progress card, list and no-record text. It then asks AuthService for a token. fetchLabReports,
 * reached through CallbackHandler, sends the list request.
 */
package com.lanrano.aiimsgeneric.LabReports.Patient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.lanrano.aiimsgeneric.LabReports.LabReportListListener;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * The patient's lab reports as a screen of its own (the same list as PatientLabReports). A valid
 * session token comes first (CallbackHandler case 13 calls fetchLabReports, or hides progressBar
 * on failure).
 */
public class PatientLabReportsActivity extends AppCompatActivity {
    public SecurePreferences session;
    public CardView progressBar;
    public ListView listView;
    public TextView noRecordText;
    public LabReportListListener listListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fragment's report layout, so the same view ids as PatientLabReports are
        // looked up.
        setContentView(R.layout.lab_fragment_lab_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SecurePreferences(this, 10);
        ((TextView) findViewById(R.id.lab_report_cr)).setText(session.getCrNo());
        ((TextView) findViewById(R.id.lab_report_name)).setText(session.getPatientName());
        progressBar = findViewById(R.id.lab_report_progress);
        noRecordText = findViewById(R.id.lab_report_no_record);
        listView = findViewById(R.id.lab_report_list);
        // The listener is built before the token request, so it already exists when the token
        // callback reaches fetchLabReports.
        listListener = new LabReportListListener(this, progressBar, listView, noRecordText);
        progressBar.setVisibility(View.VISIBLE);
        new AuthService(this).getToken(new CallbackHandler((Object) this, 13));
    }

    /** The session token is valid: fetch the reports. */
    public void fetchLabReports() {
        listListener.request(session);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
