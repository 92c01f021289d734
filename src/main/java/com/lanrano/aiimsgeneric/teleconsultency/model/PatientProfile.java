package com.lanrano.aiimsgeneric.teleconsultency.model;

/**
 * One patient (CR number) of the logged-in mobile number, as the "for whom" spinners list it.
 */
public final class PatientProfile {

    public String crNo;
    public String firstName;
    public String lastName;
    public String gender;
    /** The age as the list gives it, e.g. "34 Yr". */
    public String ageText;
    public String dateOfBirth;
    public String mobileNo;
    public String emailId;
    public String guardianName;

    public String getFullName() {
        return (firstName + " " + lastName).trim();
    }

    /**
     * The spinner's label.
     */
    @Override
    public String toString() {
        return firstName + " " + lastName + " (" + crNo + ")";
    }
}
