/*
 * Shows a spinner of suggested PHR addresses and a scan button for one registration transaction.
 * onCreate reads txnId from the intent and wires the views, then immediately queues a
 * SuggestionRequest whose response and error listeners are both given this activity.
 * populateSpinner is static and takes the activity explicitly, so code outside the instance can
 * fill phrSpinner from a JSON array of strings. The scan button hands off to
 * AbhaRegistrationClickListener, which works on the public fields such as progressDialog.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class AbhaRegistrationActivity extends AppCompatActivity {

    public Button scanButton;
    public String txnId;

    public Spinner phrSpinner;
    /** The PHR address last chosen in phrSpinner. */
    public String phrAddress;
    public ProgressDialog progressDialog;

    /**
     * Copies each array element into a String[] of the same length and binds it to phrSpinner with
     * the platform's simple spinner layouts. If getString throws for one element, the trace is
     * printed and that slot stays null while the remaining elements are still copied. Must run
     * after onCreate has assigned phrSpinner.
     */
    public static void populateSpinner(AbhaRegistrationActivity activity, JSONArray jsonArray) {
        String[] phrAddressesArray = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                phrAddressesArray[i] = jsonArray.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> phrAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item,
                phrAddressesArray);
        phrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.phrSpinner.setAdapter(phrAdapter);
        activity.phrSpinner.setOnItemSelectedListener(new a2(activity, 3));
    }

    public String mobileNo;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_abha_registration);
        scanButton = (Button) findViewById(R.id.btn_scan);
        // Null when the intent carries no txnId extra.
        txnId = getIntent().getStringExtra("txnId");

        phrSpinner = findViewById(R.id.spinnerPhr);
        // region Back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // endregion

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        scanButton.setOnClickListener(new AbhaRegistrationClickListener(this));
        // Runs last, after progressDialog and the button listener exist, because the request's
        // listeners receive this activity and can read its fields.
        loadPhrAddressSlots();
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


    private void loadPhrAddressSlots() {
        Volley.newRequestQueue(getApplicationContext());

        // With Volley's default of one retry and backoff multiplier 1, the first attempt waits
        // 10000 ms and the retry 10000 + 10000 × 1 = 20000 ms.
        int socketTimeout = 100 * 100; // 10 seconds
        Request<String> request = new SuggestionRequest(
                this,
                new SuggestionResponseListener(this),
                new SuggestionErrorListener(this));

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(policy);
        // Add the request to the RequestQueue.
        SecurePreferences.getInstance(this).addToRequestQueue(request);
    }
}
