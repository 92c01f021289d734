package com.lanrano.aiimsgeneric.teleconsultency.model;

/**
 * One patient (CR number) of the logged-in mobile number, as the "for whom" spinners list it.
 */
public final class PatientProfile {

    public String crNo;
    public String firstName;
    public String lastName;

    /**
     * The spinner's label.
     */
    @Override
    public String toString() {
        return firstName + " " + lastName + " (" + crNo + ")";
    }
}
