/*
 * Shows the hospital's tariffs in a list that can be searched by name. onCreate shows the progress
 * card and asks AuthService for a token. TokenResponseListener reads "token" and calls
 * fetchTariffs, and the GET reply comes back to onResponse. The adapter is built only then and
 * handed to filterWatcher, the text watcher on the search box.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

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
import com.android.volley.toolbox.StringRequest;
import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.LabEnquiry.ListFilterWatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tariff enquiry: the hospital's tariffs (service charges by patient category), searchable by
 * name. The session token (CallbackHandler case 15) leads to a service token (TokenRequest), with
 * which the list is fetched. The rows are the tariff kind of DrugAvailabilityAdapter.
 */
public class TariffActivity extends AppCompatActivity implements Response.Listener<String> {
    /** The tariff list of the hospital (GET, bearer token). */
    public static final String TARIFF_LIST_URL = AppConstants.SERVICE_URL + "tariff/list?hospCode=";

    public SecurePreferences userPrefs;
    public CardView progressBar;
    public ListView listView;
    public EditText searchInput;
    public DrugAvailabilityAdapter adapter;
    /**
     * Attached to the search box in onCreate, but it gets an adapter only in onResponse.
     */
    public final ListFilterWatcher filterWatcher = new ListFilterWatcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_availability);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userPrefs = new SecurePreferences(this, 10);
        progressBar = findViewById(R.id.progressBarCardView);
        listView = findViewById(R.id.lv);
        searchInput = findViewById(R.id.etSearch);
        // Only typed search is offered here.
        findViewById(R.id.speech_search).setVisibility(View.GONE);
        searchInput.addTextChangedListener(filterWatcher);

        // Stays visible until onResponse, TokenErrorListener, or a failed token reply in
        // TokenResponseListener hides it.
        progressBar.setVisibility(View.VISIBLE);
        new AuthService(this).getToken(new CallbackHandler((Object) this, 15));
    }

    /** Fetches the tariff list with the service token; the answer comes to onResponse. */
    public void fetchTariffs(final String token) {
        // The URL ends with "hospCode=", so the hospital code becomes that query value; failures
        // go to TokenErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, TARIFF_LIST_URL + AppConstants.hospitalCode,
                this, new TokenErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // 50-second timeout, one retry, and the retry's timeout grows to 100 seconds with
        // multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        ArrayList<TariffModel> tariffs = new ArrayList<TariffModel>();
        try {
            // The reply is a bare JSON array, and missing fields become "" through optString. A
            // parse failure keeps the tariffs read before it.
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject tariff = array.getJSONObject(i);
                tariffs.add(new TariffModel(tariff.optString("category"), tariff.optString("tariffName"), tariff.optString("charge")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result shows a toast, but the code below still runs, so the list is set to an
        // empty adapter.
        if (tariffs.isEmpty()) {
            Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
        }
        // View type 2 selects the tariff row kind.
        adapter = new DrugAvailabilityAdapter(2, this, tariffs);
        // The search box filters this new adapter from now on.
        filterWatcher.adapter = adapter;
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaves the screen; any request still in flight is not cancelled here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
