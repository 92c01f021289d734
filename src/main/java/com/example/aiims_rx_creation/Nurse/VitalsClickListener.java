/*
 * Handles the two buttons on the vitals screen. Code 0 closes the activity. Any other code reads
 * the ten vital inputs and the visit extras from the activity's intent, checks that at least one
 * vital was entered, and posts everything through SaveVitalsRequest. While the save runs, a
 * progress card shows and the window ignores touches; patient_vitals.dismissProgress undoes both.
 */
package com.example.aiims_rx_creation.Nurse;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.util.ApiConfig;

public final class VitalsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: patient_vitals passes DEFAULT_CODE for the back button and 1
     * for save.
     */
    public final int action;
    public final patient_vitals activity;

    public VitalsClickListener(patient_vitals activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case DEFAULT_CODE:
                activity.finish();
                break;
            default:
                // All ten inputs are read before any check, so the all-empty test and the zero
                // defaults below can use them.
                String weight = androidx.profileinstaller.c.k(activity.binding.weightInput);
                String height = androidx.profileinstaller.c.k(activity.binding.heightInput);
                String bmi = androidx.profileinstaller.c.k(activity.binding.bmiInput);
                String ambientTemp = androidx.profileinstaller.c.k(activity.binding.temperatureInput);
                String respiration = androidx.profileinstaller.c.k(activity.binding.respirationInput);
                String spo = androidx.profileinstaller.c.k(activity.binding.spo2Input);
                String bpHigh = androidx.profileinstaller.c.k(activity.binding.bpHighInput);
                String bpLow = androidx.profileinstaller.c.k(activity.binding.bpLowInput);
                String pulse = androidx.profileinstaller.c.k(activity.binding.pulseInput);
                String head = androidx.profileinstaller.c.k(activity.binding.headCircumferenceInput);
                // patientDetails is reloaded from the intent on every save click, replacing
                // whatever onCreate stored.
                activity.patientDetails = (PatientDetails) activity.getIntent().getSerializableExtra("patientDetails");
                String epicodeCode2 = activity.getIntent().getStringExtra("epicodeCode");
                String DepartmentCode = activity.getIntent().getStringExtra("deptCode");
                String unitCode = activity.getIntent().getStringExtra("unitCode");
                String visitNo = activity.getIntent().getStringExtra("visitNo");
                String DeptName = activity.getIntent().getStringExtra("deptName");
                String UnitName = activity.getIntent().getStringExtra("unitName");
                String LastVisitNo = activity.getIntent().getStringExtra("lastVisitDate");
                String vitalsVisit = activity.getIntent().getStringExtra("patVisitType");
                String seatid = activity.getIntent().getStringExtra("seatId");

                // Blocks the save only when all ten fields are empty. One filled field is enough:
                // with only pulse "72", the save goes ahead and the other nine are sent as "0".
                if (weight.isEmpty() && head.isEmpty() && bpHigh.isEmpty() && bmi.isEmpty() && ambientTemp.isEmpty() && height.isEmpty() && bpLow.isEmpty() && respiration.isEmpty() && spo.isEmpty() && pulse.isEmpty()) {
                    Toast.makeText(activity, "Please enter atleast one vital to proceed further.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Empty fields are sent as "0" rather than left out, so the request always carries
                // all ten vitals.
                if (weight.isEmpty()) weight = "0";
                if (height.isEmpty()) height = "0";
                if (bmi.isEmpty()) bmi = "0";
                if (ambientTemp.isEmpty()) ambientTemp = "0";
                if (respiration.isEmpty()) respiration = "0";
                if (spo.isEmpty()) spo = "0";
                if (bpHigh.isEmpty()) bpHigh = "0";
                if (bpLow.isEmpty()) bpLow = "0";
                if (pulse.isEmpty()) pulse = "0";
                if (head.isEmpty()) head = "0";
                activity.progressCard.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE stops further taps, including a second save, until
                // dismissProgress clears it.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // A new RequestQueue is created on each click, while the onCreate loads use
                // AppHelper's shared queue.
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                // Success goes to listener code 0 and errors to code 1. Argument order must match
                // SaveVitalsRequest's constructor: head comes between respiration and bpLow, bpLow
                // comes before bpHigh, and spo and pulse come last.
                var request = new SaveVitalsRequest(activity, ApiConfig.saveVitalsUrl, new VitalsResponseListener(activity, 0), new VitalsResponseListener(activity, 1), epicodeCode2, DepartmentCode, unitCode, visitNo, weight, height, bmi, ambientTemp, respiration, head, bpLow, bpHigh, DeptName, UnitName, LastVisitNo, vitalsVisit, seatid, spo, pulse);
                // 30000 ms timeout, one retry, backoff multiplier 1, so the retry waits 60000 ms.
                // A slow server can keep the screen locked for about 90 s before the error
                // listener runs.
                request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1));
                requestQueue.add(request);
        }
    }

    private final static int DEFAULT_CODE = 0;

}
