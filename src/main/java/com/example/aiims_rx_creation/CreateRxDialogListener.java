/*
 * Handles a button press on a dialog shown by CreateRxActivity by running one of three branches,
 * chosen by the action number fixed at construction rather than by the button pressed. Action 0
 * reads visit identifiers from the activity's launch intent, shows the progress card and queues a
 * Volley GET whose success and failure both go to PdfFetchListener. Action 1 returns to
 * DashboardActivity and finishes the activity. Any other number finds the current CR_NO in the
 * intent's PATIENT_LIST_FULL and either opens PatientDetailsActivity for the following patient or
 * asks the activity to show its no-patient dialog.
 */
package com.example.aiims_rx_creation;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.ArrayList;

/**
 * Different buttons of one dialog get different behaviour only through separate instances built
 * with different action numbers.
 */
public final class CreateRxDialogListener implements DialogInterface.OnClickListener {

    public final CreateRxActivity activity;
    /**
     * 0 fetches, 1 goes to the dashboard, and every other value, negatives included, takes the
     * next-patient branch; the which argument of onClick is never consulted.
     */
    public final int action;

    public CreateRxDialogListener(CreateRxActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Request the prescription for the current patient visit
                CreateRxActivity activity = this.activity;
                // All four extras must be present: getStringExtra gives null for a missing key,
                // and toString on it throws a NullPointerException before any request is made.
                String value = activity.getIntent().getStringExtra("CR_NO").toString();
                String episode_code = activity.getIntent().getStringExtra("EPISODE_CODE").toString();
                String value1 = activity.getIntent().getStringExtra("HOSPITAL_CODE").toString();
                String value2 = activity.getIntent().getStringExtra("VISIT_NO").toString();
                this.activity.progressCard.setVisibility(View.VISIBLE);
                // Block touches while the request is running
                this.activity.getWindow().setFlags(16, 16);
                StringBuilder sb = new StringBuilder();
                String base_url = ApiConfig.BASE_URL;
                // Example: with hospital code H1, CR number 123, episode E5 and visit 2 the URL is
                // BASE_URL followed by
                // H1&Modval=2&CrNo=123&episodeCode=E5&visitNo=2&seatId=0&Entrydate=; values are
                // appended as given, without URL encoding, and Entrydate is sent empty.
                String url = sb.append(base_url).append(value1).append("&Modval=2&CrNo=").append(value).append("&episodeCode=").append(episode_code)
                        .append("&visitNo=").append(value2).append("&seatId=0&Entrydate=").toString();
                // Two separate PdfFetchListener objects fill the success and error slots, which
                // the constructor accepts only because that class serves as both a Volley response
                // listener and an error listener.
                StringRequest request = new StringRequest(
                        Request.Method.GET,
                        url,
                        new PdfFetchListener(this.activity),
                        new PdfFetchListener(this.activity)
                );
                // Queuing returns immediately; the outcome is handled later by PdfFetchListener,
                // not here.
                AppHelper.getInstance(this.activity).addToRequestQueue(request);
                return;
            case 1:
                // Back to the dashboard as a fresh task
                Intent intent1 = new Intent(this.activity, DashboardActivity.class);
                intent1.setFlags(268468224);
                intent1.putExtra("fetchAllData", false);
                this.activity.startActivity(intent1);
                // Finishing after starting the dashboard keeps this screen from staying behind it.
                this.activity.finish();
                return;
            default:
                // Move on to the next patient in the list, if there is one
                String currentCrNo = this.activity.getIntent().getStringExtra("CR_NO");
                if (currentCrNo != null) {
                    CreateRxActivity activity2 = this.activity;
                    int requestCode = CreateRxActivity.requestCode;
                    ArrayList<PatientRecord> patientList = activity2.getIntent().getParcelableArrayListExtra("PATIENT_LIST_FULL");
                    // A missing or empty list also ends the press silently, without the no-patient
                    // dialog.
                    if (patientList != null && !patientList.isEmpty()) {
                        int currentIndex = -1;
                        int i = 0;
                        int size = patientList.size();
                        // Linear scan for the first record whose crNo equals the current one; with
                        // duplicates the earliest match wins, and a record with a null crNo throws
                        // before later records are checked.
                        while (i < size) {
                            if (patientList.get(i).crNo.equals(currentCrNo)) {
                                currentIndex = i;
                                break;
                            }
                            i++;
                        }
                        // Example: with three records and the current patient at index 1 the next
                        // is index 2; if the current patient is at index 2, the last, or is absent
                        // and currentIndex stays -1, the no-patient dialog is shown.
                        if (currentIndex != -1 && currentIndex < patientList.size() - 1) {
                            PatientRecord nextRecord = patientList.get(currentIndex + 1);
                            // Only the immediately following record is considered: unless its
                            // visitStatus is exactly the string 1, null included, the dialog is
                            // shown and no later record is tried.
                            if (!"1".equals(nextRecord.visitStatus)) {
                                this.activity.showNoPatientDialog();
                                return;
                            }
                            // Every field of the next record is copied under the same extra names
                            // this class reads, such as CR_NO, EPISODE_CODE, HOSPITAL_CODE and
                            // VISIT_NO.
                            Intent nextIntent = new Intent(activity2, PatientDetailsActivity.class);
                            nextIntent.putExtra("QUEUE_NUMBER", nextRecord.queueNumber);
                            nextIntent.putExtra("CR_NO", nextRecord.crNo);
                            nextIntent.putExtra("PAT_NAME", nextRecord.patName);
                            nextIntent.putExtra("GENDERAGE", nextRecord.genderAge);
                            // genderAge must contain a slash: for M / 34 GENDER becomes M and AGE
                            // becomes 34, while a value with no slash makes the index 1 lookup
                            // throw, and a null value throws on split.
                            nextIntent.putExtra("GENDER", nextRecord.genderAge.split("/")[0].trim());
                            nextIntent.putExtra("AGE", nextRecord.genderAge.split("/")[1].trim());
                            nextIntent.putExtra("PAT_PRIMARY_CAT", nextRecord.patPrimaryCat);
                            nextIntent.putExtra("DEPARTMENT_UNIT_NAME", nextRecord.departmentUnitName);
                            nextIntent.putExtra("PAT_GUARDIAN_NAME", nextRecord.patGuardianName);
                            nextIntent.putExtra("ROOM_CODE", nextRecord.roomCode);
                            nextIntent.putExtra("EPISODE_CODE", nextRecord.episodeCode);
                            nextIntent.putExtra("VISIT_NO", nextRecord.visitNo);
                            nextIntent.putExtra("EPISODE_TYPE_CODE", nextRecord.episodeTypeCode);
                            nextIntent.putExtra("UNIT_CODE", nextRecord.unitCode);
                            nextIntent.putExtra("DEPARTMENT_CODE", nextRecord.departmentCode);
                            nextIntent.putExtra("VISIT_DATE", nextRecord.visitDate);
                            nextIntent.putExtra("LAST_VISIT_DATE", nextRecord.lastVisitDate);
                            nextIntent.putExtra("PAT_PRIMARY_CAT_CODE", nextRecord.patPrimaryCatCode);
                            nextIntent.putExtra("PAT_SECONDARY_CAT_CODE", nextRecord.patSecondaryCatCode);
                            nextIntent.putExtra("PAT_SECONDARY_CAT", nextRecord.patSecondaryCat);
                            nextIntent.putExtra("DEPARTMENT", nextRecord.department);
                            nextIntent.putExtra("UNIT_NAME", nextRecord.unitName);
                            nextIntent.putExtra("VISIT_STATUS", nextRecord.visitStatus);
                            nextIntent.putExtra("HOSPITAL_CODE", nextRecord.hospitalCode);
                            nextIntent.putExtra("VISIT_TYPE", nextRecord.visitType);
                            nextIntent.putExtra("IS_APPOINTMENT", nextRecord.isAppointment);
                            nextIntent.putExtra("PREV_CR_EXISTS", nextRecord.prevCrExists);
                            nextIntent.putExtra("PAT_ADM_NO", nextRecord.patAdmNo);
                            nextIntent.putExtra("IS_REFERRED", nextRecord.isReferred);
                            nextIntent.putExtra("BROUGHT_DEAD", nextRecord.broughtDead);
                            nextIntent.putExtra("MLC", nextRecord.mlc);
                            nextIntent.putExtra("SEAT_ID", nextRecord.seatId);
                            nextIntent.putExtra("HGNUM_PAT_STATUS_CODE", nextRecord.hgnumPatStatusCode);
                            nextIntent.putExtra("ENTRY_DATE", nextRecord.entryDate);
                            nextIntent.putExtra("SYS_DATE", nextRecord.sysDate);
                            nextIntent.putExtra("TEMP_CR_NO", nextRecord.tempCrNo);
                            nextIntent.putExtra("IS_PRESCRIPTION_PRESENT", nextRecord.isPrescriptionPresent);
                            nextIntent.putExtra("IS_SAVED_JSON", nextRecord.isSavedJson);
                            nextIntent.putExtra("MOBILE_NO", nextRecord.mobileNo);
                            nextIntent.putExtra("IS_VITAL", nextRecord.isVital);
                            nextIntent.putExtra("TELECONSULTANCY_FLAG", nextRecord.teleconsultancyFlag);
                            nextIntent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", nextRecord.hrgstrTeleconsultancyReqId);
                            nextIntent.putExtra("CONSULTANT_NAME", nextRecord.consultant_name);
                            nextIntent.putExtra("PAT_DOB", nextRecord.patDob);
                            nextIntent.putExtra("PRESCRIPTION_COUNT", nextRecord.prescriptionCount);
                            nextIntent.putExtra("ABHA_ID", nextRecord.abhaId);
                            nextIntent.putExtra("ABHA_NUMBER", nextRecord.abhaNumber);
                            nextIntent.putExtra("APPOINT_FLAG", nextRecord.appointFlag);
                            nextIntent.putExtra("IS_REF", nextRecord.isRef);
                            nextIntent.putExtra("OCCUPATION_CODE", nextRecord.occupationCode);
                            nextIntent.putExtra("OCCUPATION", nextRecord.occupation);
                            nextIntent.putExtra("REFERRED_DETAILS", nextRecord.referredDetails);
                            this.activity.startActivity(nextIntent);
                            // Finishing after starting the next screen replaces this one, so back
                            // navigation from the next patient skips this activity.
                            this.activity.finish();
                        } else {
                            // Reached when the current patient is last in the list or was not
                            // found in it.
                            this.activity.showNoPatientDialog();
                        }
                    }
                }
        }
    }
}
