/*
 * When the button is tapped, one patient's visit details are copied into a CreateRxActivity
 * intent, together with a copy of the patient list. The details are captured as final strings when
 * the listener is built, so a tap sends what was known then, however the screen changes later. The
 * list is the exception: its reference is kept and its contents are read only at tap time. Each
 * string goes out under one extra key, mostly its field name in upper snake case; the exceptions
 * are noted where they are put.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "Create Rx" on the patient details screen: opens CreateRxActivity with the patient's visit,
 * under the same extra names the details screen was started with (SaveRxRequest reads them).
 */
public final class LastRxClickListener implements View.OnClickListener {

    /**
     * Serves as the intent's context and starts the next screen.
     */
    public final PatientDetailsActivity activity;
    /**
     * Kept by reference and copied into an ArrayList only on tap, so edits made to the same list
     * before the tap are carried over. Its elements go out as a parcelable list extra, so they
     * must be Parcelable.
     */
    public final List patientList;
    public final String queueNumber;
    public final String crNo;
    public final String patName;
    public final String genderAge;
    public final String gender;
    public final String age;
    public final String patPrimCat;
    /**
     * Goes out as DEPARTMENT_UNIT_NAME, while the separate department field goes out as
     * DEPARTMENT. Swapping the two at construction would give no type error.
     */
    public final String deptName;
    public final String patGuardianName;
    public final String roomCode;
    public final String episodeCode;
    public final String visitNo;
    public final String episodeTypeCode;
    public final String unitCode;
    public final String departmentCode;
    public final String visitDate;
    public final String lastVisitDate;
    public final String patPrimCatCode;
    public final String patSecCatCode;
    public final String patSecCat;
    public final String department;
    /**
     * Goes out as UNIT_NAME, not under its own name.
     */
    public final String cmpUnitName;
    public final String visitStatus;
    public final String hospCode;
    public final String visitType;
    public final String visitReason;
    public final String isAppointment;
    public final String prevCrExists;
    public final String patAdmNo;
    public final String isReferred;
    public final String broughtDead;
    public final String mlc;
    public final String seatId;
    public final String hgnumPatStatusCode;
    public final String entryDate;
    public final String sysDate;
    public final String tempCrNo;
    public final String isPrescriptionPresent;
    public final String isSavedJson;
    public final String mobileNo;
    public final String isVital;
    public final String teleconsultancyFlag;
    public final String hrgstrTeleconsultancyReqId;
    public final String consultantName;
    public final String patDob;
    public final String prescriptionCount;
    /**
     * abhaId goes out as ABHA_ID, but abhaAddress goes out as ABHA_NUMBER.
     */
    public final String abhaId;
    public final String abhaAddress;
    /**
     * Goes out as APPOINT_FLAG, kept apart from isAppointment, which goes out as IS_APPOINTMENT.
     */
    public final String appointmentFlag;
    public final String isRef;
    public final String occupationCode;
    public final String occupation;
    public final String referredDetails;

    /**
     * Parameters follow the field order exactly, with the list first and all strings after it.
     * With over fifty strings, a caller that shifts one argument moves every later value under the
     * wrong extra, and nothing flags it.
     */
    public LastRxClickListener(PatientDetailsActivity activity, List patientList,
            String queueNumber,
            String crNo,
            String patName,
            String genderAge,
            String gender,
            String age,
            String patPrimCat,
            String deptName,
            String patGuardianName,
            String roomCode,
            String episodeCode,
            String visitNo,
            String episodeTypeCode,
            String unitCode,
            String departmentCode,
            String visitDate,
            String lastVisitDate,
            String patPrimCatCode,
            String patSecCatCode,
            String patSecCat,
            String department,
            String cmpUnitName,
            String visitStatus,
            String hospCode,
            String visitType,
            String visitReason,
            String isAppointment,
            String prevCrExists,
            String patAdmNo,
            String isReferred,
            String broughtDead,
            String mlc,
            String seatId,
            String hgnumPatStatusCode,
            String entryDate,
            String sysDate,
            String tempCrNo,
            String isPrescriptionPresent,
            String isSavedJson,
            String mobileNo,
            String isVital,
            String teleconsultancyFlag,
            String hrgstrTeleconsultancyReqId,
            String consultantName,
            String patDob,
            String prescriptionCount,
            String abhaId,
            String abhaAddress,
            String appointmentFlag,
            String isRef,
            String occupationCode,
            String occupation,
            String referredDetails) {
        // Nothing is checked or transformed. Null strings and a null list are stored as given.
        this.activity = activity;
        this.patientList = patientList;
        this.queueNumber = queueNumber;
        this.crNo = crNo;
        this.patName = patName;
        this.genderAge = genderAge;
        this.gender = gender;
        this.age = age;
        this.patPrimCat = patPrimCat;
        this.deptName = deptName;
        this.patGuardianName = patGuardianName;
        this.roomCode = roomCode;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.episodeTypeCode = episodeTypeCode;
        this.unitCode = unitCode;
        this.departmentCode = departmentCode;
        this.visitDate = visitDate;
        this.lastVisitDate = lastVisitDate;
        this.patPrimCatCode = patPrimCatCode;
        this.patSecCatCode = patSecCatCode;
        this.patSecCat = patSecCat;
        this.department = department;
        this.cmpUnitName = cmpUnitName;
        this.visitStatus = visitStatus;
        this.hospCode = hospCode;
        this.visitType = visitType;
        this.visitReason = visitReason;
        this.isAppointment = isAppointment;
        this.prevCrExists = prevCrExists;
        this.patAdmNo = patAdmNo;
        this.isReferred = isReferred;
        this.broughtDead = broughtDead;
        this.mlc = mlc;
        this.seatId = seatId;
        this.hgnumPatStatusCode = hgnumPatStatusCode;
        this.entryDate = entryDate;
        this.sysDate = sysDate;
        this.tempCrNo = tempCrNo;
        this.isPrescriptionPresent = isPrescriptionPresent;
        this.isSavedJson = isSavedJson;
        this.mobileNo = mobileNo;
        this.isVital = isVital;
        this.teleconsultancyFlag = teleconsultancyFlag;
        this.hrgstrTeleconsultancyReqId = hrgstrTeleconsultancyReqId;
        this.consultantName = consultantName;
        this.patDob = patDob;
        this.prescriptionCount = prescriptionCount;
        this.abhaId = abhaId;
        this.abhaAddress = abhaAddress;
        this.appointmentFlag = appointmentFlag;
        this.isRef = isRef;
        this.occupationCode = occupationCode;
        this.occupation = occupation;
        this.referredDetails = referredDetails;
    }

    @Override
    public void onClick(View v) {
        // The details activity is the context, so the prescription screen opens above it in the
        // same task.
        Intent intent = new Intent(activity, CreateRxActivity.class);
        // Extras are put in field order. A null field still becomes an extra under its key,
        // holding null, rather than being left out.
        intent.putExtra("QUEUE_NUMBER", queueNumber);
        intent.putExtra("CR_NO", crNo);
        intent.putExtra("PAT_NAME", patName);
        intent.putExtra("GENDERAGE", genderAge);
        intent.putExtra("GENDER", gender);
        intent.putExtra("AGE", age);
        intent.putExtra("PAT_PRIMARY_CAT", patPrimCat);
        // DEPARTMENT_UNIT_NAME carries deptName, the department and unit label, not the plain
        // department.
        intent.putExtra("DEPARTMENT_UNIT_NAME", deptName);
        intent.putExtra("PAT_GUARDIAN_NAME", patGuardianName);
        intent.putExtra("ROOM_CODE", roomCode);
        intent.putExtra("EPISODE_CODE", episodeCode);
        intent.putExtra("VISIT_NO", visitNo);
        intent.putExtra("EPISODE_TYPE_CODE", episodeTypeCode);
        intent.putExtra("UNIT_CODE", unitCode);
        intent.putExtra("DEPARTMENT_CODE", departmentCode);
        intent.putExtra("VISIT_DATE", visitDate);
        intent.putExtra("LAST_VISIT_DATE", lastVisitDate);
        intent.putExtra("PAT_PRIMARY_CAT_CODE", patPrimCatCode);
        intent.putExtra("PAT_SECONDARY_CAT_CODE", patSecCatCode);
        intent.putExtra("PAT_SECONDARY_CAT", patSecCat);
        intent.putExtra("DEPARTMENT", department);
        // UNIT_NAME carries cmpUnitName.
        intent.putExtra("UNIT_NAME", cmpUnitName);
        intent.putExtra("VISIT_STATUS", visitStatus);
        intent.putExtra("HOSPITAL_CODE", hospCode);
        intent.putExtra("VISIT_TYPE", visitType);
        intent.putExtra("VISIT_REASON", visitReason);
        intent.putExtra("IS_APPOINTMENT", isAppointment);
        intent.putExtra("PREV_CR_EXISTS", prevCrExists);
        intent.putExtra("PAT_ADM_NO", patAdmNo);
        intent.putExtra("IS_REFERRED", isReferred);
        intent.putExtra("BROUGHT_DEAD", broughtDead);
        intent.putExtra("MLC", mlc);
        intent.putExtra("SEAT_ID", seatId);
        intent.putExtra("HGNUM_PAT_STATUS_CODE", hgnumPatStatusCode);
        intent.putExtra("ENTRY_DATE", entryDate);
        intent.putExtra("SYS_DATE", sysDate);
        intent.putExtra("TEMP_CR_NO", tempCrNo);
        intent.putExtra("IS_PRESCRIPTION_PRESENT", isPrescriptionPresent);
        intent.putExtra("IS_SAVED_JSON", isSavedJson);
        intent.putExtra("MOBILE_NO", mobileNo);
        intent.putExtra("IS_VITAL", isVital);
        intent.putExtra("TELECONSULTANCY_FLAG", teleconsultancyFlag);
        intent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", hrgstrTeleconsultancyReqId);
        intent.putExtra("CONSULTANT_NAME", consultantName);
        intent.putExtra("PAT_DOB", patDob);
        intent.putExtra("PRESCRIPTION_COUNT", prescriptionCount);
        intent.putExtra("ABHA_ID", abhaId);
        // ABHA_NUMBER carries the abhaAddress field.
        intent.putExtra("ABHA_NUMBER", abhaAddress);
        // APPOINT_FLAG carries appointmentFlag.
        intent.putExtra("APPOINT_FLAG", appointmentFlag);
        intent.putExtra("IS_REF", isRef);
        intent.putExtra("OCCUPATION_CODE", occupationCode);
        intent.putExtra("OCCUPATION", occupation);
        intent.putExtra("REFERRED_DETAILS", referredDetails);
        // The next-patient dialog after saving walks this list.
        intent.putParcelableArrayListExtra("PATIENT_LIST_FULL", patientList == null ? null : new ArrayList(patientList));
        // This listener does not finish the details screen after starting the next one.
        activity.startActivity(intent);
    }
}
