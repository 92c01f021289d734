/*
 * Shows a patient's header details and visit history. onCreate fills the text views from the
 * Serializable PatientDetails extra and wires the close, submit and back buttons to
 * PatientActionClickListener with codes 0, 1 and 2. It then attaches a VisitAdapter over the items
 * list, locks the screen behind a progress card, and posts PatientDemographicRequest, whose result
 * goes to VisitHistoryResponseListener. The request reads session through this activity's public
 * field.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.NurseAdaptor.VisitAdapter;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.PrescriptionFormBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.ArrayList;

public class patientDemographic extends AppCompatActivity {

    /**
     * A raw list handed to VisitAdapter at creation; being final, the adapter keeps this same
     * instance for its whole life.
     */
    public final ArrayList items = new ArrayList<>();
    public PrescriptionFormBinding binding;
    public RecyclerView recyclerView;
    public VisitAdapter adapter;
    public PatientDetails patientDetails;
    public CardView progressCard;

    public z session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PrescriptionFormBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        session = new z(this);
        ImageButton backButton = binding.closeButton;
        // progressCard is looked up by id on the root view, not through a binding field.
        progressCard = binding.rootView.findViewById(ViewIds.progressBarCardView);
        backButton.setOnClickListener(new PatientActionClickListener(this, DEFAULT_CODE));
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Without this extra, patientDetails stays null, is still passed to VisitAdapter, and the
        // text views keep their layout defaults.
        if (getIntent() != null && getIntent().hasExtra("patientDetails")) {
            patientDetails = (PatientDetails) getIntent().getSerializableExtra("patientDetails");

            // Set the data to the corresponding TextViews
            if (patientDetails != null) {
                // Go by what each view is given, not by its name: actionButton shows gender and
                // nameText shows age.
                binding.subtitleText.setText(patientDetails.crNo);
                binding.actionButton.setText(patientDetails.gender);
                binding.labelText.setText(patientDetails.patientName);
                binding.titleText.setText(patientDetails.address);
                binding.nameText.setText(patientDetails.age);
                String date = patientDetails.crNo;
            }
        }

        // When session.y() equals "27916", ignoring case, submit is hidden and gets no listener;
        // otherwise it is wired with code 1.
        if (session.y().equalsIgnoreCase("27916")) {
            binding.submitButton.setVisibility(View.GONE);
        } else {
            binding.submitButton.setOnClickListener(new PatientActionClickListener(this, 1));
        }

        binding.backButton.setOnClickListener(new PatientActionClickListener(this, 2));

        recyclerView = findViewById(ViewIds.PatientVitalsRv);
        adapter = new VisitAdapter(this, items, patientDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The card and touch block are set before the request is sent, so the list cannot be used
        // until both are cleared.
        progressCard.setVisibility(View.VISIBLE);
        // Block touches while the visit list is loading
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        String demographicurl = ApiConfig.patientDemographicUrl;
        var request = new PatientDemographicRequest(this, demographicurl, new VisitHistoryResponseListener(this), new VisitHistoryResponseListener(this));
        // 30000 ms timeout, one retry, backoff multiplier 1, as on the vitals screen.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1));
        AppHelper.getInstance(this).addToRequestQueue(request);


    }

    public final static int DEFAULT_CODE = 0;


}
