/*
 * Lists a patient's teleconsultation requests. The patient list arrives with the intent and fills
 * a spinner. Each selection starts a GET for that patient's CR number and the hospital code, and
 * showRequests parses the reply into ChatMessage rows for a new AppointmentScreen adapter. The
 * progress bar is shown for every load and hidden on both an answer and a failure.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Teleconsultency.model.ChatMessage;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * "View requests" (dashboard card 9): the teleconsultation requests of the patient chosen from
 * the family list the dashboard passes ("fetaureIdArrayList"), shown by AppointmentScreen.
 */
public class StatusActivity extends AppCompatActivity {
    public Spinner patientSpinner;
    public ProgressBar progressBar;
    public TextView noRequestsText;
    public RecyclerView requestList;
    public ArrayList<PatientRecord> patients;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appt2_activity_requests);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        patientSpinner = findViewById(R.id.appt2_patient_spinner);
        progressBar = findViewById(R.id.appt2_requests_progress);
        noRequestsText = findViewById(R.id.appt2_no_requests);
        requestList = findViewById(R.id.appt2_requests_list);
        // The RecyclerView shows no rows until a layout manager is set, so it is set here before
        // any adapter.
        requestList.setLayoutManager(new LinearLayoutManager(this));
        patients = (ArrayList<PatientRecord>) getIntent().getSerializableExtra("fetaureIdArrayList");
        // A missing extra becomes an empty list, which leaves the spinner empty and sends no
        // request.
        if (patients == null) {
            patients = new ArrayList<>();
        }
        // ArrayAdapter shows each PatientRecord through its toString().
        patientSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        patientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its initial selection, so the first patient's requests
                // load without a tap. Each new choice replaces the shown list.
                loadRequests(patients.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads the chosen patient's requests: {"Status":"1","Data":[{...}]}. */
    public void loadRequests(PatientRecord patient) {
        progressBar.setVisibility(View.VISIBLE);
        // Both values are URL-encoded, e.g. a CR number "A 1" is sent as "A%201".
        String url = AppConstants.SERVICE_URL + "tele/requests?crNo=" + Uri.encode(patient.crNo)
                + "&hospCode=" + Uri.encode(AppConstants.hospitalCode);
        // Method 0 is Volley's GET.
        StringRequest request = new StringRequest(0, url, response -> showRequests(response), error -> {
            progressBar.setVisibility(View.GONE);
            ErrorHandler.handleVolleyError(this, error);
        });
        // 50 s timeout and one retry, whose timeout doubles to 100 s under the 1.0 multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void showRequests(String response) {
        progressBar.setVisibility(View.GONE);
        ArrayList<ChatMessage> consultations = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            // Any other Status, or a missing one, leaves the list empty and shows the no-requests
            // text.
            if (object.optString("Status").equals("1")) {
                JSONArray data = object.getJSONArray("Data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject row = data.getJSONObject(i);
                    ChatMessage consultation = new ChatMessage();
                    consultation.crNo = row.optString("crNo");
                    consultation.hospitalCode = row.optString("hospCode");
                    consultation.requestId = row.optString("requestId");
                    consultation.episodeCode = row.optString("episodeCode");
                    consultation.visitNo = row.optString("visitNo");
                    // deptContextVisit defaults to "0" when absent; the other fields default to an
                    // empty string.
                    consultation.deptContextVisit = row.optString("deptContextVisit", "0");
                    consultation.deptName = row.optString("deptName");
                    consultation.unitName = row.optString("unitName");
                    consultation.doctorName = row.optString("doctorName");
                    consultation.requestDate = row.optString("requestDate");
                    consultation.requestStatus = row.optString("requestStatus");
                    consultations.add(consultation);
                }
            }
        } catch (JSONException e) {
            // A malformed body or row stops parsing, but rows read before it are still shown.
            e.printStackTrace();
        }
        noRequestsText.setVisibility(consultations.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter replaces the old one on each answer, including an empty one.
        requestList.setAdapter(new AppointmentScreen(this, consultations));
    }
}
