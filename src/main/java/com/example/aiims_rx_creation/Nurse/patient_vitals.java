/*
 * Loads and records a patient's vitals. onCreate reads the episode code and visit number from the
 * intent and shows the head circumference fields only when session.y() equals "27916". It attaches
 * VitalsInputWatcher instances to the inputs, wires back and save to VitalsClickListener, and
 * posts VisitDetailsRequest, whose results go to VitalsResponseListener codes 2 and 3.
 * showResultDialog and dismissProgress are public so other classes can report a save outcome and
 * release the lock that VitalsClickListener sets.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.databinding.PatientVitalsBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

public class patient_vitals extends AppCompatActivity {
    public PatientVitalsBinding binding;
    public PatientDetails patientDetails;
    public z session;
    public CardView progressCard;


    /**
     * Start as "" so they are set even when no patientDetails extra arrives. getStringExtra can
     * still make them null if that extra exists without these keys.
     */
    public String epicodeCode = "";
    public String visitNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PatientVitalsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        progressCard = binding.rootView.findViewById(ViewIds.progressBarCardView);
        session = new z(this);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getIntent() != null && getIntent().hasExtra("patientDetails")) {
            patientDetails = (PatientDetails) getIntent().getSerializableExtra("patientDetails");

            if (patientDetails != null) {

                // Read only when patientDetails deserializes to non-null; otherwise both stay "".
                epicodeCode = getIntent().getStringExtra("epicodeCode");
                visitNo = getIntent().getStringExtra("visitNo");

            }

        }

        // Hiding the layout does not stop VitalsClickListener from reading headCircumferenceInput;
        // an empty value is sent as "0".
        if (session.y().equals("27916")) {
            binding.headCircumferenceLayout.setVisibility(View.VISIBLE);
            binding.headCircumferenceViewline.setVisibility(View.VISIBLE);
        } else {
            binding.headCircumferenceLayout.setVisibility(View.GONE);
            binding.headCircumferenceViewline.setVisibility(View.GONE);
        }

        // Codes 0 to 3 give each field its own watcher branch. Weight and height also get a second
        // watcher with code 4 below, so both watchers run on every edit of those two fields.
        binding.heightInput.addTextChangedListener(new VitalsInputWatcher(this, 0));
        binding.weightInput.addTextChangedListener(new VitalsInputWatcher(this, 1));
        binding.temperatureInput.addTextChangedListener(new VitalsInputWatcher(this, 2));
        binding.headCircumferenceInput.addTextChangedListener(new VitalsInputWatcher(this, 3));

        binding.backButton.setOnClickListener(new VitalsClickListener(this, DEFAULT_CODE));
        binding.weightInput.addTextChangedListener(new VitalsInputWatcher(this, 4));
        binding.heightInput.addTextChangedListener(new VitalsInputWatcher(this, 4));

        binding.saveButton.setOnClickListener(new VitalsClickListener(this, 1));

        String patiVitalsUrl = ApiConfig.patientVitalsUrl;
        // Load results use listener codes 2 and 3, kept apart from the save's 0 and 1;
        // patient_vitals.this is the same object as this here.
        VisitDetailsRequest request = new VisitDetailsRequest(patient_vitals.this, patiVitalsUrl, new VitalsResponseListener(this, 2), new VitalsResponseListener(this, 3));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1));
        AppHelper.getInstance(this).addToRequestQueue(request);


    }

    private final static int DEFAULT_CODE = 0;

    /**
     * Skips the dialog when the activity is finishing, so no window is attached to an activity
     * being torn down.
     */
    public void showResultDialog(String message, String title, boolean isSuccess) {

        // Check if the activity is not finishing
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Because the dialog is cancelable, an outside tap or back press closes it without
            // running the OK button's DialogDismissListener.
            builder.setCancelable(true); // Allow dismissal by clicking outside

            // Inflate the custom layout
            var inflater = this.getLayoutInflater();
            // Inflated with a null root; the builder gives the view its parent through setView.
            var view = inflater.inflate(LayoutIds.save_alartbox, null);

            builder.setView(view);

            // Create the dialog

            AlertDialog dialog = builder.create();


            // The isSuccess flag picks the icon and is also passed to DialogDismissListener, so
            // the OK button can act on the outcome.
            ImageView icon = view.findViewById(ViewIds.dialog_icon);
            if (isSuccess) {
                icon.setImageResource(DrawableRes.successicon);
            } else {
                icon.setImageResource(DrawableRes.cancel);

            }


            TextView dialogTitle = view.findViewById(ViewIds.dialog_title);
            TextView dialogMessage = view.findViewById(ViewIds.dialog_message);
            dialogTitle.setText(title);
            dialogMessage.setText(message);

            Button okButton = view.findViewById(ViewIds.dialog_button);
            okButton.setOnClickListener(new DialogDismissListener(this, dialog, isSuccess));


            dialog.show();
        }
    }

    /**
     * Reverses both steps VitalsClickListener takes before saving; clearFlags does nothing if the
     * flag was not set.
     */
    public void dismissProgress() {
        progressCard.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


}
