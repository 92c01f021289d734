/*
 * Shows the day's patient list, optionally narrowed to referrals or appointments and sorted by a
 * comparator built from ValueMapper(2). onCreate reads the OPD count, the filter type and the
 * parcelable patient list from the launching Intent. A missing list becomes an empty one with a
 * toast. The adapter gets two separate copies of the final list, items and filteredItems, and a
 * text watcher on the search field is attached last, once the adapter exists.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.r2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ValueMapper;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.adaptor.PatientListAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class PatientListActivity extends AppCompatActivity {
    public PatientListAdapter patientAdapter;

    public RecyclerView patientRecyclerView;

    public AppCompatEditText searchEditText;

    /**
     * Starts as the list from the Intent and is replaced by a new list when a filter applies; it
     * is sorted in place afterwards.
     */
    public List patients;

    public TextView headerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientlist);

        headerText = (TextView) findViewById(R.id.headerText);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ImageButton backButton = (ImageButton)findViewById(R.id.backButton);
        backButton.setOnClickListener(
                new PatientListClickListener(this, 0)
        );

        patientRecyclerView = (RecyclerView)findViewById(R.id.PatientListRv);
        patientRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchEditText = (AppCompatEditText)findViewById(R.id.searchView);
        searchEditText.setHint("Name/Cr Number");
        searchEditText.setOnClickListener(
                new PatientListClickListener(this, 1)
        );

        Intent intent = getIntent();
        // A missing count falls back to 0, so a count of 12 gives the header "You have 12" and a
        // missing one gives "You have 0".
        int today_opd_count = intent.getIntExtra("today_opd_count", DEFAULT_VALUE);
        String filterType = intent.getStringExtra("FILTER_TYPE");

        String header = "You have " + today_opd_count;

        headerText.setText(header);

        patients = intent.getParcelableArrayListExtra("PATIENT_LIST");


        if (patients == null) {
            patients = new ArrayList<>();
            String message = "No patient data available";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {

            // Apply filtering based on filterType
            switch (filterType) {
                case "REFERRAL":
                    // collect returns a new list, so the Intent's list is left as it was and only
                    // this field changes.
                    patients = (List) patients.stream()
                            .filter(new FilterPredicate(0))
                            .collect(Collectors.toList());
                    break;
                case "APPOINTMENT":
                    patients = (List) patients.stream()
                            .filter(new FilterPredicate(1))
                            .collect(Collectors.toList());
                    break;
                // ALL falls through to default, and any unrecognised type likewise keeps every
                // patient.
                case "ALL":
                    // No filtering needed, use all patients
                default:
                    break;
            }

            // Sorting happens after filtering, so only the remaining patients are ordered.
            patients.sort(Comparator.comparing(new ValueMapper(2)));
        }

        patientAdapter = new PatientListAdapter();
        patientAdapter.context = this;
        // Separate copies let a search narrow filteredItems while items keeps the full filtered
        // and sorted set to search again from.
        patientAdapter.items = new ArrayList<>(patients);
        patientAdapter.filteredItems = new ArrayList<>(patients);
        patientRecyclerView.setAdapter(patientAdapter);

        // Add TextWatcher for search functionality
        searchEditText.addTextChangedListener(new r2(this, 6));
    }

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 1;
}
