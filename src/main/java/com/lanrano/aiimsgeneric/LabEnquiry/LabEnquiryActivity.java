/*
 * Loads the hospital's lab tests once, with a GET sent on create, and shows a progress card until
 * the reply or an error arrives. The reply's JSON array becomes LabTestModel rows in a
 * DrugAvailabilityAdapter of kind 1. The same adapter goes to the search field's filter watcher,
 * so typing filters these rows. The layout is the drug availability screen's, with its speech
 * search button hidden.
 */
package com.lanrano.aiimsgeneric.LabEnquiry;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lab test enquiry: the hospital's lab tests with the lab that does them and their charge,
 * searchable by test name. The rows are the lab-test kind of DrugAvailabilityAdapter.
 */
public class LabEnquiryActivity extends AppCompatActivity implements Response.Listener<String>, Response.ErrorListener {
    /** The test price list of the hospital (GET). */
    public static final String LAB_TEST_LIST_URL = AppConstants.SERVICE_URL + "lab/testEnquiry?hosCode=";

    public CardView progressCard;
    public ListView listView;
    public EditText searchInput;
    public DrugAvailabilityAdapter adapter;
    /**
     * The watcher is created with the activity and attached before the request is sent, but it
     * gets an adapter only in onResponse.
     */
    public final ListFilterWatcher filterWatcher = new ListFilterWatcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_availability);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressCard = findViewById(R.id.progressBarCardView);
        listView = findViewById(R.id.lv);
        searchInput = findViewById(R.id.etSearch);
        findViewById(R.id.speech_search).setVisibility(View.GONE);
        searchInput.addTextChangedListener(filterWatcher);

        progressCard.setVisibility(View.VISIBLE);
        // The activity is both the success and the error listener of this request.
        StringRequest request = new StringRequest(Request.Method.GET, LAB_TEST_LIST_URL + AppConstants.hospitalCode, this, this);
        // The first attempt times out after 50 seconds and there is one retry. With backoff 1.0
        // the retry waits 100 seconds, so the progress card can stay up for about two and a half
        // minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        // The card is hidden before parsing, so it goes away even when the reply is malformed.
        progressCard.setVisibility(View.GONE);
        ArrayList<LabTestModel> tests = new ArrayList<LabTestModel>();
        // A parse failure part-way keeps the rows read before it; for example, if the fourth
        // element is not an object, three tests are shown.
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject test = array.getJSONObject(i);
                // An absent field becomes an empty string, except charge, which becomes "0".
                tests.add(new LabTestModel(test.optString("testCode"), test.optString("testName"),
                        test.optString("labCode"), test.optString("labName"), test.optString("charge", "0"),
                        test.optString("category"), test.optString("appointmentRequired")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or unparsable reply still installs an empty adapter after the toast, so any
        // earlier list is replaced.
        if (tests.isEmpty()) {
            Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
        }
        adapter = new DrugAvailabilityAdapter(1, this, tests);
        filterWatcher.adapter = adapter;
        listView.setAdapter(adapter);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error no adapter is installed, and the error handler reports the failure.
        progressCard.setVisibility(View.GONE);
        ErrorHandler.showError(this, error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
