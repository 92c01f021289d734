/*
 * Lets the user choose a suggested PHR address for the transaction passed in the intent. onCreate
 * reads "txnId", sets up the spinner and progress dialog, wires the scan button and immediately
 * queues a suggestion request. The request's response listener gets this activity, and
 * populatePhrSpinner fills the spinner from a JSON array of suggestions.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class CreatePhrAddressActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public Spinner phrSpinner;
    public String phrAddress;
    public String txnId;
    public Button scanButton;

    /**
     * Builds an array the same length as the JSON array, copying element i into slot i. An element
     * that cannot be read leaves its slot null and the loop continues. An empty array gives an
     * empty spinner.
     */
    public static void populatePhrSpinner(CreatePhrAddressActivity createPhrAddressActivity, JSONArray jSONArray) {
        String[] strArr = new String[jSONArray.length()];
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                strArr[i] = jSONArray.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Uses the platform's stock spinner layouts for both the closed view and the dropdown
        // rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(createPhrAddressActivity, android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        createPhrAddressActivity.phrSpinner.setAdapter(arrayAdapter);
        createPhrAddressActivity.phrSpinner.setOnItemSelectedListener(new a2(createPhrAddressActivity, 4));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_create_phr_address);
        phrSpinner = (Spinner) findViewById(R.id.spinnerPhr);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // txnId from the previous screen; null if the sender did not set it.
        txnId = getIntent().getStringExtra("txnId");
        scanButton = (Button) findViewById(R.id.btn_scan);
        ProgressDialog progressDialog2 = new ProgressDialog(this);
        progressDialog = progressDialog2;
        progressDialog2.setMessage("Loading...");
        // The click listener is attached before any suggestions arrive, so it can fire while the
        // spinner is still empty.
        scanButton.setOnClickListener(new CreatePhrAddressClickListener(this));
        Volley.newRequestQueue(getApplicationContext());
        // Runs on every onCreate, so a recreated activity, such as after rotation, sends the
        // request again.
        SuggestionRequest suggestionRequest = new SuggestionRequest(this, new SuggestionResponseListener(this), new SuggestionErrorListener(this));
        // 10 s timeout, one retry and no backoff growth.
        suggestionRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        SecurePreferences.getInstance(this).addToRequestQueue(suggestionRequest);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
