/*
 * Shows a patient's bill transaction history. On creation it fills the CR number and name from
 * SecurePreferences, shows the progress card, requests the passbook for the hospital code and
 * patient, and sets up OPD and IPD tabs. PassbookResponseListener receives both the reply and any
 * error: it fills opdBills and ipdBills, installs a PassbookAdapter over the OPD list on listView,
 * and toggles progressCard and noRecordCard. The adapter's download buttons later reuse
 * progressCard while a PDF is fetched.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.TabSelectionListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class Passbook extends AppCompatActivity {
    public SecurePreferences session;
    /**
     * Filled by PassbookResponseListener with rows whose account number is "0"; the adapter
     * installed after the reply shows this list.
     */
    public final ArrayList opdBills = new ArrayList<>();
    /**
     * Holds rows whose account number is anything other than "0", including a missing one read as
     * "NA".
     */
    public final ArrayList ipdBills = new ArrayList<>();
    public TextView crNumberView;
    public TextView nameView;
    public TabLayout billTabLayout;
    public JSONArray patientDetails = new JSONArray();
    public PassbookAdapter adapter;
    public ListView listView;
    public CardView noRecordCard;
    public CardView progressCard;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biiling_transactionhistory);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        session = new SecurePreferences(Passbook.this, 10);
        getIntent().getExtras();
        crNumberView = (TextView) findViewById(R.id.cr);
        nameView = (TextView) findViewById(R.id.name);
        progressCard = (CardView) findViewById(R.id.progressBarCardView);
        crNumberView.setText(session.getCrNo());
        nameView.setText(session.getPatName());
        noRecordCard = (CardView) findViewById(R.id.norecordcard);
        listView = (ListView) findViewById(R.id.passbooklistview);
        progressCard.setVisibility(View.VISIBLE);
        // Method 0 is Volley's GET. One PassbookResponseListener serves as the success listener
        // and a second as the error listener, so both paths finish by hiding the progress card.
        StringRequest jr = new StringRequest(
                0,
                AppConstants.passbookUrl + AppConstants.hospCode + "/" + session.getPatientDetails().kind,
                new PassbookResponseListener(this),
                new PassbookResponseListener(this));

        jr.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1));
        VolleySingleton.getInstance(Passbook.this).addToRequestQueue(jr);

        billTabLayout = (TabLayout) findViewById(R.id.billview_tablayout);
        // The OPD tab is added as selected and then selected again by index, so it starts active,
        // matching the OPD list the response listener binds.
        billTabLayout.addTab(billTabLayout.newTab().setText("OPD Bills"), true);
        billTabLayout.addTab(billTabLayout.newTab().setText("IPD Bills"));
        billTabLayout.selectTab(billTabLayout.getTabAt(0), true);
        billTabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 2));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }


}
