/*
 * Holds one teleconsultation request from the screening form as an immutable value. Every field is
 * final and set once in the constructor, so changing a value means building a new object. It is
 * Serializable and has only String fields, so it can travel as an Intent extra without further
 * work. The constructor also derives a one-line summary from the patient name, gender, age and
 * hospital name.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.model;

import java.io.Serializable;

/**
 * A teleconsultation request filled in on the screening form, passed to slot selection as the
 * "registeredPatientDetails" extra.
 */
public final class RegistrationDetails implements Serializable {
    /** "P" for the patient, "H" for someone on the patient's behalf. */
    public final String user;
    public final String crNo;
    public final String symptoms;
    public final String teleconsultType;
    public final String teleconsultDescription;
    public final String mobileNo;
    public final String patientName;
    public final String age;
    public final String gender;
    public final String emailId;
    public final String remarks;
    public final String weight;
    public final String height;
    public final String medication;
    public final String pastDiagnosis;
    public final String allergies;
    public final String stateCode;
    public final String districtCode;
    /** dataType@displayValue@valueStatus of the teleconsultation option. */
    public final String teleconsultOption;
    public final String relativeName;
    public final String sessionId;
    public final String hospitalCode;
    public final String hospitalName;
    /** One line about the request, shown above the slots. */
    public final String summary;

    /**
     * Twenty-three positional String parameters: a swapped pair compiles without error, so callers
     * must follow the declared order exactly.
     */
    public RegistrationDetails(String user, String crNo, String symptoms, String teleconsultType,
                               String teleconsultDescription, String mobileNo, String patientName,
                               String age, String gender, String emailId, String remarks,
                               String weight, String height, String medication,
                               String pastDiagnosis, String allergies, String stateCode,
                               String districtCode, String teleconsultOption, String relativeName,
                               String sessionId, String hospitalCode, String hospitalName) {
        this.user = user;
        this.crNo = crNo;
        this.symptoms = symptoms;
        this.teleconsultType = teleconsultType;
        this.teleconsultDescription = teleconsultDescription;
        this.mobileNo = mobileNo;
        this.patientName = patientName;
        this.age = age;
        this.gender = gender;
        this.emailId = emailId;
        this.remarks = remarks;
        this.weight = weight;
        this.height = height;
        this.medication = medication;
        this.pastDiagnosis = pastDiagnosis;
        this.allergies = allergies;
        this.stateCode = stateCode;
        this.districtCode = districtCode;
        this.teleconsultOption = teleconsultOption;
        this.relativeName = relativeName;
        this.sessionId = sessionId;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        // String concatenation turns null parts into "null". For example, patient name "A", gender
        // "M", age "30" and hospital "H1" give "Teleconsultation request for A (M/30) at H1".
        // Since every input field is final, the summary stays consistent with them.
        this.summary = "Teleconsultation request for " + patientName + " (" + gender + "/" + age + ") at " + hospitalName;
    }
}
