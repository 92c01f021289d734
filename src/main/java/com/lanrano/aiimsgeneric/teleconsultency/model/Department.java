package com.lanrano.aiimsgeneric.teleconsultency.model;

/**
 * One entry of the teleconsultation "for whom" spinner: the patient the request is raised for.
 */
public final class Department {

    public String code;
    public String primaryName;
    public String secondaryName;
    public String age;
    public String gender;
    public String email;
    public String latitude;
    public String longitude;

    public String fullName() {
        return primaryName + " " + secondaryName;
    }

    /**
     * The spinner's label.
     */
    @Override
    public String toString() {
        return fullName() + " (" + code + ")";
    }
}
