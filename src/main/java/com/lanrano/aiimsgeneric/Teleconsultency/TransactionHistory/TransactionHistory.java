/*
 * Activity that shows a patient's previous payment transactions. It binds its views, fills a
 * patient filter spinner from the patients stored in SecurePreferences, and wires spinner, scroll,
 * swipe-refresh and item-click listeners. The swipe-refresh listener calls populateFilterSpinner
 * again. showNoRecords is the shared path for stopping the refresh indicator and switching to the
 * empty-state layout. Listeners reach the views and the adapter through the public fields, so
 * transactionAdapter must be set before an item click is handled.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.appcompat.widget.e2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsjammu.R;
import com.google.firebase.heartbeatinfo.e;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public class TransactionHistory extends AppCompatActivity {

    public static final int UNSET_CODE = 0;

    public SwipeRefreshLayout refreshLayout;
    public LinearLayout dataLayout;
    public LinearLayout noRecordLayout;

    public ListView transactionList;
    public BloodStockAdapter transactionAdapter;

    public Spinner filterSpinner;

    public SecurePreferences session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the activity has no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        
        e.t(this);
        session = new SecurePreferences(this, 10);
        filterSpinner = findViewById(R.id.for_spinner);
        transactionList = findViewById(R.id.lv_previous_transactions);
        dataLayout = findViewById(R.id.ll_data);
        noRecordLayout = findViewById(R.id.ll_no_record_found);
        refreshLayout = findViewById(R.id.swiperefresh);

        // The spinner is filled before its selection listener is attached below.
        populateFilterSpinner();

        /*FOR SPINNER CHANGE*/
        filterSpinner.setOnItemSelectedListener(new a2(this,14));

        transactionList.setOnScrollListener(new e2(this, 3));
        // The same class also serves as a Volley error listener, calling showNoRecords on failure.
        refreshLayout.setOnRefreshListener(new TransactionRefreshListener(this));
        // Type 0 makes the shared click listener treat this activity as the transaction history
        // screen.
        transactionList.setOnItemClickListener(new TransactionItemClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch(item.getItemId()){
            // Up/Home closes the activity and returns true to mark the event as consumed.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void populateFilterSpinner() {
        new Gson();
        ArrayList<PatientRecord> allCrNo = null;
            // Parses the stored CR list into patient records; if the parse yields null, the
            // matching block below is skipped.
            allCrNo = App.parseModelList(session.getCrList());

        PatientRecord ptData = null;
        if (allCrNo != null) {
        	
                // Records are compared by toString with the stored patient details. The loop
                // doesn't stop on a match, so the last matching record is kept.
                for(int i=0;i<allCrNo.size();i++)
                {
                if(session.getPatientDetails()!=null)
                if(session.getPatientDetails().toString().equals(allCrNo.get(i).toString()))
                {
                    ptData = allCrNo.get(i);
                }
                }
            // getPosition finds ptData in the same list this adapter was built from, so the
            // matched patient becomes the selection.
            ArrayAdapter<PatientRecord> forAdapter = new ArrayAdapter<PatientRecord>(this, R.layout.for_layout, allCrNo);
            filterSpinner.setAdapter(forAdapter);
                    if(session.getPatientDetails()!=null)
                    if(ptData != null) {
    	                int spinnerPosition = forAdapter.getPosition(ptData);
    	                filterSpinner.setSelection(spinnerPosition);
    	            }
        }
        
        // A second adapter is built and bound here on every call, including when allCrNo is null.
        // If a patient matched, the selection is applied again to this adapter.
        ArrayAdapter<PatientRecord> forAdapter = new ArrayAdapter<PatientRecord>(this, R.layout.for_layout, allCrNo);
        filterSpinner.setAdapter(forAdapter);
                if(session.getPatientDetails()!=null)
                if(ptData != null) {
                    int spinnerPosition = forAdapter.getPosition(ptData);
                    filterSpinner.setSelection(spinnerPosition);
                }
    }

    public final void showNoRecords() {
        // Stopping the refresh indicator here keeps it from spinning after an empty or failed
        // load.
        refreshLayout.setRefreshing(false);
        dataLayout.setVisibility(View.GONE);
        noRecordLayout.setVisibility(View.VISIBLE);
    }
}
