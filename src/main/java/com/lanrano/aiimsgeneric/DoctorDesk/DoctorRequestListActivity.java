/*
 * Lists the signed-in doctor's consultation requests and narrows them by tab and by search text.
 * fetchRequests downloads the requests for this doctor and hospital into allRequests. showStatus
 * then copies the requests that match a tab's status into a new DoctorDeskAdapter. A tab change, a
 * finished fetch and a failed fetch each call showStatus, while typing passes the text to the
 * current adapter's filter. Pull-to-refresh goes through CallbackHandler 0, and onCreate starts
 * the first load with the spinner showing.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The doctor's eConsultation requests, one tab per status (all, new, accepted, completed); pulling
 * down reloads them (CallbackHandler onRefresh).
 */
public class DoctorRequestListActivity extends AppCompatActivity {

    /**
     * Indexed by tab position, so the order must match the tabs added in onCreate. "" matches
     * every status; rejected requests ("4") fit no other entry and appear only under All.
     */
    public static final String[] TAB_STATUS = {"", "0", "1", "2"};

    public SwipeRefreshLayout swipeRefreshLayout;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SecurePreferences session;
    /**
     * Holds the requests from the last fetch; showStatus builds its list from this one and never
     * changes it.
     */
    public ArrayList<DoctorDeskRequest> allRequests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_request_list);
        session = new SecurePreferences(this, 10);
        swipeRefreshLayout = findViewById(R.id.drl_swipe);
        tabLayout = findViewById(R.id.drl_tabs);
        recyclerView = findViewById(R.id.drl_list);
        emptyView = findViewById(R.id.drl_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addTab(tabLayout.newTab().setText("New"));
        tabLayout.addTab(tabLayout.newTab().setText("Accepted"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showStatus(TAB_STATUS[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ((EditText) findViewById(R.id.drl_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter stays null until the first showStatus, and each showStatus installs
                // a new adapter that starts unfiltered.
                if (recyclerView.getAdapter() != null) {
                    ((DoctorDeskAdapter) recyclerView.getAdapter()).getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // CallbackHandler with code 0 receives this activity's pull-to-refresh callbacks.
        swipeRefreshLayout.setOnRefreshListener(new CallbackHandler((Object) this, 0));
        // The spinner is started here by hand; both response paths in fetchRequests stop it.
        swipeRefreshLayout.setRefreshing(true);
        fetchRequests();
    }

    /** Loads the requests addressed to this doctor. */
    public void fetchRequests() {
        // Username and hospital code are URI-encoded so that characters such as "&" or spaces stay
        // inside their query values.
        String url = AppConstants.SERVICE_URL + "doctor/requests?consultantId=" + android.net.Uri.encode(session.getUsername())
                + "&hosCode=" + android.net.Uri.encode(session.getHospCode());
        StringRequest request = new StringRequest(0, url, response -> {
            swipeRefreshLayout.setRefreshing(false);
            // Cleared before parsing, so a malformed body leaves only the elements parsed before
            // the error instead of the previous results.
            allRequests.clear();
            try {
                JSONArray array = new JSONArray(response);
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    allRequests.add(gson.fromJson(array.getJSONObject(i).toString(), DoctorDeskRequest.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getSelectedTabPosition returns -1 when no tab is selected, and max with 0 then falls
            // back to All.
            showStatus(TAB_STATUS[Math.max(tabLayout.getSelectedTabPosition(), 0)]);
        }, error -> {
            swipeRefreshLayout.setRefreshing(false);
            // On a network error, allRequests keeps its previous contents and they are shown
            // unfiltered.
            showStatus(TAB_STATUS[0]);
        });
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * An empty status matches every request. Any other status must match getRequestStatus ignoring
     * case, so a request with a null status shows only under All.
     */
    public void showStatus(String status) {
        ArrayList<DoctorDeskRequest> shown = new ArrayList<>();
        for (DoctorDeskRequest request : allRequests) {
            if (status.isEmpty() || status.equalsIgnoreCase(request.getRequestStatus())) {
                shown.add(request);
            }
        }
        emptyView.setText("No requests found.");
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is created each time, so the search text applied to the old adapter is not
        // carried over.
        recyclerView.setAdapter(new DoctorDeskAdapter(this, shown));
    }
}
