package com.lanrano.aiimsgeneric.Teleconsultency.model;

import java.io.Serializable;

/**
 * One patient (one CR number) of the logged-in mobile number, as the server lists it; the
 * session store keeps the selected one.
 */
public final class PatientRecord implements Serializable {

    public String crNo;
    public String firstName;
    public String lastName;
    public String name;
    public String fatherName;
    public String spouseName;
    public String age;
    public String gender;
    public String genderCode;
    public String address;
    public String email;
    public String mobileNo;
    public String mobileNumber;
    public String kind;
    public String healthId;
    public String ndhmHealthId;
    public String abhaId;
    public String abhaNumber;
    public String abhaAddress;
    public String regCardExpiry;
    public String regCardExp;
    public String orderId;
    public String motherName;
    public String guardianName;
    public String relation;
    public String ageUnit;
    public String emailId;
    public String phoneNo;
    public String alternateMobileNo;
    public String stateCode;
    public String districtCode;
    public String puk;
    public String forSpinner;
    /** The episode and visit of the patient's current department visit, when known. */
    public String episodeCode;
    public String visitNo;

    public PatientRecord() {
    }

    /**
     * A patient as the patient list response gives it; the first name may carry the middle name.
     */
    public PatientRecord(String crNo, String mobileNo, String firstName, String lastName, String age, String gender,
                         String fatherName, String motherName, String spouseName, String address, String stateCode,
                         String districtCode, String email, String healthId, String regCardExpiry) {
        this.crNo = crNo;
        this.mobileNo = mobileNo;
        this.mobileNumber = mobileNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
        this.gender = gender;
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.spouseName = spouseName;
        this.address = address;
        this.stateCode = stateCode;
        this.districtCode = districtCode;
        this.email = email;
        this.emailId = email;
        this.healthId = healthId;
        this.regCardExpiry = regCardExpiry;
    }

    /**
     * The name the server gave, or else the first and last names.
     */
    public String getName() {
        return name != null ? name : getFullName();
    }

    public String getPatientName() {
        return getName();
    }

    public String getRelation() {
        return relation;
    }

    public String getFullName() {
        return firstName + " " + lastName;
    }
}
