package com.lanrano.aiimsgeneric.Teleconsultency.model;

import java.io.Serializable;

/**
 * A tele-appointment (e-consultation) being booked: the patient, the chosen department unit and,
 * once picked, the slot. DispatchClickListener (case 3) fills it from the department list and
 * passes it to TeleAppointmentSlotSelectionActivity as the "teleappointmentDetails" extra.
 */
public final class AppointmentDetails implements Serializable {
    public String address;
    public String age;
    public String ageUnit;
    public String amount;
    public String appointmentType;
    public String apptDeptUnit;
    public String city;
    public String consMobileNo;
    public String consName;
    public String consultantId;
    public String consultantName;
    public String country;
    public String crNo;
    public String deptCode;
    public String deptName;
    public String deptUnitCode;
    public String deptUnitKey;
    public String deptUnitName;
    public String district;
    public String districtCode;
    public String docMessage;
    public String email;
    public String emailId;
    public String firstName;
    public String gender;
    public String guardianName;
    public String idProofNo;
    public String idProofType;
    public String isFollowUp;
    public String lastName;
    public String middleName;
    public String mobileNo;
    public String patAge;
    public String patAllergies;
    public String patDocs;
    public String patGender;
    public String patGuardian;
    public String patHeight;
    public String patMedication;
    public String patMobileNo;
    public String patName;
    public String patPastDiagnosis;
    public String patWeight;
    public String patientToken;
    public String pinCode;
    public String remarks;
    public String requestId;
    public String requestStatus;
    public String roomNo;
    public String scrResponse;
    public String slotDate;
    public String slotTime;
    public String state;
    public String stateCode;
    public String transactionId;
    public String unitName;
    public String userId;
    public String visitReason;
    /** The heading of the slot screen, e.g. the department and the date. */
    public String displayText;
}
