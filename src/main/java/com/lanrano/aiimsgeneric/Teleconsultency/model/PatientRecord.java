package com.lanrano.aiimsgeneric.Teleconsultency.model;

/**
 * One patient (one CR number) of the logged-in mobile number, as the server lists it; the
 * session store keeps the selected one.
 */
public final class PatientRecord {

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

    public String getName() {
        return name;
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
