package com.example.aiims_rx_creation.Nurse;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Merged holder; the type selects the role:
 * 0: answer of the e-visit save started from {@link VisitBottomSheet} (extra: last visit date);
 * 1: state of one drug form of the prescription adapter, read back by the drug list clicks;
 * 2: answer of the doctor home data request of {@link HomeFragment} (extra: department list);
 * 4: failure of the chatbot exit feedback (owner: chatbot screen, extra: its progress bar).
 */
public final class DrugListState implements Response.Listener<String>, Response.ErrorListener {
    public final int type;
    public final Object owner;
    public final Object extra;
    /** Type 1: the PrescriptionAdapter that built the drug form. */
    public Object prescriptionAdapter;
    /** Type 1: the DosageFormHolder of that form. */
    public Object dosageHolder;

    public DrugListState(int type, Object owner, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        if (type == 1) {
            this.prescriptionAdapter = owner;
            this.dosageHolder = extra;
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (type) {
            case 0:
                onEVisitSaved(response);
                return;
            case 2:
                onHomeData(response);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (type) {
            case 4: {
                ProgressBar progressBar = (ProgressBar) extra;
                progressBar.setVisibility(View.GONE);
                error.printStackTrace();
                Toast.makeText((Context) owner, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                error.getMessage();
                return;
        }
    }

    /**
     * Type 0: "1" shows the saved visit with a choice between capturing the vitals and going back
     * to the patient's visits; any other answer is shown as an alert.
     */
    private void onEVisitSaved(String response) {
        VisitBottomSheet sheet = (VisitBottomSheet) owner;
        String lastVisitDate = (String) extra;
        sheet.hideProgress();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("success");
            if (success.equalsIgnoreCase("1")) {
                String queueNo = jsonObject.getString("queue_no");
                String episodeCode = jsonObject.optString("episodeCode");

                AlertDialog dialog = sheet.alertBuilder.create();
                TextView dialogMessage = sheet.dialogView.findViewById(ViewIds.tv_dialog_message);
                dialogMessage.setText("eVisit succesfully saved for " + sheet.patientDetails.patientName + " in " + sheet.deptName + "( " + sheet.unitName + " ) with Queue No: " + queueNo + "\nWould you like to capture the vitals?");

                View skipButton = sheet.dialogView.findViewById(ViewIds.btn_skip);
                View captureButton = sheet.dialogView.findViewById(ViewIds.btn_capture);
                skipButton.setOnClickListener(new DispatchClickListener(sheet, dialog, sheet.patientDetails, 6));
                captureButton.setOnClickListener(new VitalsNavigationListener(sheet, dialog, sheet.patientDetails, episodeCode, queueNo, lastVisitDate));
                dialog.show();
            } else if (success.equalsIgnoreCase("0")) {
                sheet.showAlert(jsonObject.getString("message"), "eVisit Unsuccessful");
            } else {
                sheet.showAlert(success, "eVisit Unsuccessful");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sheet.showAlert(response, "Error");
        }
    }

    /**
     * Type 2: fills the home screen's patient list from the "patientList" array and today's OPD
     * count from "opdCount" (the list size when absent).
     */
    private void onHomeData(String response) {
        HomeFragment fragment = (HomeFragment) owner;
        fragment.setProgressVisible(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray patients = jsonObject.optJSONArray("patientList");
            ArrayList list = new ArrayList();
            if (patients != null) {
                for (int i = 0; i < patients.length(); i++) {
                    JSONObject patient = patients.getJSONObject(i);
                    // Each field of the record is read from the key of the same name, e.g.
                    // "crNo", "patName", "queueNo", "primaryFlag", as App.parseModelList reads models.
                    PatientRecord record = new Gson().fromJson(patient.toString(), PatientRecord.class);
                    list.add(record);
                }
            }
            fragment.patientList = list;
            fragment.opdCount.a = jsonObject.optInt("opdCount", list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Failed to fetch data from API", Toast.LENGTH_SHORT).show();
        }
    }
}
