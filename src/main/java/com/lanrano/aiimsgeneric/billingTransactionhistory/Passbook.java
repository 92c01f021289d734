/*
 * Shows the patient's billing transaction history, split into OPD and IPD tabs. onCreate shows the
 * session's CR number and name, makes the progress card visible, and sends one GET for the
 * passbook, keyed by hospital code and the session user's mobile number. PassbookListener handles
 * both the response and the error. The two tabs are then built and the first is selected before
 * TabSelectionListener is attached, so later tab changes go to that listener. The back key opens
 * LoginMainScreenActivity, while the toolbar up arrow only closes this screen.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.TabSelectionListener;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.billing.BillAdapter;
import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class Passbook extends AppCompatActivity {
    public TextView crView, nameView;
    public ListView passbookListView;
    public CardView progressCardView, noRecordCard;
    public TabLayout billTabLayout;
    public JSONArray passbookArray = new JSONArray();
    /**
     * Both lists are final, so any listener holding this activity always sees the same list
     * instances.
     */
    public final ArrayList opdItems = new ArrayList();
    public final ArrayList ipdItems = new ArrayList();
    public BillAdapter historyAdapter;
    public SessionManager patientInfo;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The login main screen is started explicitly instead of relying on the back stack, and
        // this screen is finished.
        Intent intent = new Intent(Passbook.this, LoginMainScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biiling_transactionhistory);

        ActionBar actionBar= getSupportActionBar();
        // The up arrow enabled here is handled in onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        patientInfo = new SessionManager(Passbook.this);
        String id;
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            id = intent.getString("crno");
            id = intent.getString("hospcode");
            id = intent.getString("mobileno");
        }
        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        progressCardView = findViewById(R.id.progressBarCardView);

        crView.setText(patientInfo.getCrNo());
        nameView.setText(patientInfo.getPatientName());
        noRecordCard = findViewById(R.id.norecordcard);
        passbookListView = findViewById(R.id.passbooklistview);
        // The progress card is shown before the request is queued, so it is visible for the whole
        // wait.
        progressCardView.setVisibility(View.VISIBLE);

        // Volley delivers callbacks on the main thread, so PassbookListener cannot run until
        // onCreate returns. By then the tab layout below has been built.
        Request biiljsonArrayRequest = new StringRequest(0,
                ApiUrls.PASSBOOK_URL + "91925" + "/" + patientInfo.getUserDetails().mobileNo,
                new PassbookListener(Passbook.this), new PassbookListener(Passbook.this));
        // The timeout is 500000 ms with one retry, and the retry waits 1000 s because of the 1.0
        // backoff multiplier.
        biiljsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(Passbook.this).addToRequestQueue(biiljsonArrayRequest);

        // BILL TYPE TAB SELECTION
        billTabLayout = (TabLayout) findViewById(R.id.billview_tablayout);

        TabLayout.Tab billTab = billTabLayout.newTab();
        billTab.setText("OPD Bills");
        // Passing true selects the OPD tab as it is added.
        billTabLayout.addTab(billTab, true);

        billTab = billTabLayout.newTab();
        billTab.setText("IPD Bills");
        billTabLayout.addTab(billTab);

        // The listener is attached only after this selection, so it gets no callback for the
        // initial OPD tab.
        billTabLayout.selectTab(billTabLayout.getTabAt(0), true);
        // Mode 3 tells TabSelectionListener which screen's tab handling to apply.
        billTabLayout.addOnTabSelectedListener(new TabSelectionListener(Passbook.this, 3));
    }

    // For back button
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The home item closes this screen only. Unlike the back key, it does not open the login
        // main screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
