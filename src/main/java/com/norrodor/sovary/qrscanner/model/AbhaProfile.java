/*
 * Immutable, serializable holder for one health-ID profile, with every value kept as a string
 * except the nullable isNewUser flag. Being Serializable lets it travel as an intent extra, which
 * is how the edit screen reads it under "ABHA_PROFILE".
 */
package com.norrodor.sovary.qrscanner.model;

import java.io.Serializable;

public final class AbhaProfile implements Serializable {
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String phrAddress;
    public final String dayOfBirth;
    public final String monthOfBirth;
    public final String yearOfBirth;
    public final String healthIdNumber;
    public final String gender;
    public final Boolean isNewUser;

    /**
     * Argument order differs from field order: healthIdNumber and gender come before the three
     * date-of-birth parts, so callers must pass them in that position.
     */
    public AbhaProfile(String firstName, String middleName, String lastName,
                          String phrAddress, String healthIdNumber, String gender, String dayOfBirth, String monthOfBirth, String yearOfBirth, Boolean isNewUser) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.phrAddress = phrAddress;
        this.dayOfBirth = dayOfBirth;
        this.monthOfBirth = monthOfBirth;
        this.yearOfBirth = yearOfBirth;
        this.healthIdNumber = healthIdNumber;
        this.gender = gender;
        this.isNewUser = isNewUser;
    }

    public final String getFullName() {
        // Joins the three parts with single spaces, so an empty middle name gives a double space
        // and a null part appears as the text "null".
        return firstName + " " + middleName + " " + lastName;
    }

    @Override
    public String toString() {
        // The fullName, dateOfBirth, mobileNo and token entries are fixed literal text 'null' and
        // are not taken from any field.
        return "ABHAProfile{" +
                "fullName='null'" +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", phrAddress='" + phrAddress + '\'' +
                ", dateOfBirth='null'" +
                ", healthIdNumber='" + healthIdNumber + '\'' +
                ", gender='" + gender + '\'' +
                ", mobileNo='null'" +
                ", token='null'" +
                ", dayOfBirth='" + dayOfBirth + '\'' +
                ", monthOfBirth='" + monthOfBirth + '\'' +
                ", yearOfBirth='" + yearOfBirth + '\'' +
                ", isNewUser=" + isNewUser+
                '}';
    }
}
