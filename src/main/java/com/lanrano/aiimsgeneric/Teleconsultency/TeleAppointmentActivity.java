/*
 * Starts an e-consultation booking: the user picks which stored patient it is for, and the
 * hospital's tele-consultation department units are fetched and shown. onCreate fills the patient
 * spinner from the CR list in SecurePreferences and preselects the current patient. Every
 * selection in that spinner sends a new department request, including the initial one the spinner
 * reports after its adapter is set. Responses and errors go to AppointmentDeptResponseListener and
 * TeleAppointmentErrorListener, which receive this activity.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.ArrayList;
import java.util.Objects;

/**
 * E-consultation booking, first step: the patient ("for whom") and the hospital's tele-consultation
 * department units. AppointmentDeptResponseListener fills the list; a tap on a unit
 * (DispatchClickListener case 3) opens TeleAppointmentSlotSelectionActivity.
 */
public class TeleAppointmentActivity extends AppCompatActivity {
    public Spinner patientSpinner;
    public ListView departmentListView;
    public TextView noDataView;
    public View progressView;
    public SecurePreferences session;
    /** The centre whose units are listed; the hospital itself by default. */
    public String centerCode = AppConstants.hospCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_appointment);
        // requireNonNull makes a theme without an action bar fail at once with a
        // NullPointerException, where the other screens here just skip the up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        session = new SecurePreferences(this, 10);
        patientSpinner = findViewById(R.id.for_spinner);
        departmentListView = findViewById(R.id.department_list);
        noDataView = findViewById(R.id.tv_no_department_found);
        progressView = findViewById(R.id.progressBarCardView);

        // The spinner is filled before its listener is attached. The initial selection is still
        // delivered to the listener once the spinner is laid out, and that starts the first
        // department load.
        populatePatients();
        patientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadDepartments();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Fills the "for whom" spinner from the stored patient list and selects the stored patient. */
    public void populatePatients() {
        // A null result from parseModelList is replaced with an empty list, so the adapter and the
        // matching loop below always get a list.
        ArrayList<PatientRecord> patients = App.parseModelList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        ArrayAdapter<PatientRecord> adapter = new ArrayAdapter<>(this, R.layout.for_layout, patients);
        patientSpinner.setAdapter(adapter);
        // Matching is by toString, so two records with the same text count as the same patient.
        // The loop does not break, so with duplicates the last match is selected.
        PatientRecord current = session.getPatientDetails();
        if (current != null) {
            for (int i = 0; i < patients.size(); i++) {
                if (current.toString().equals(patients.get(i).toString())) {
                    patientSpinner.setSelection(i);
                }
            }
        }
    }

    /** Requests the hospital's tele-consultation department units. */
    public void loadDepartments() {
        progressView.setVisibility(View.VISIBLE);
        // Each call passes a new empty ArrayList and AppConstants.hospCode to a new listener, so
        // no list is shared between requests.
        StringRequest request = new StringRequest(Request.Method.GET,
                AppConstants.DEPARTMENT_LIST_URL + AppConstants.hospCode,
                new AppointmentDeptResponseListener(this, new ArrayList(), AppConstants.hospCode),
                new TeleAppointmentErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
