package com.lanrano.aiimsgeneric.LabReports;

import com.lanrano.aiimsgeneric.LabReports.Patient.PatientLabReports;

/**
 * The patient's lab report list as LabReportActivity hosts it (Patient.PatientLabReports).
 */
public class LabReportFragment extends PatientLabReports {
    /** Passed to the report filters as their selector; drives no branch here. */
    public static final int INITIAL_COUNT = 0;

    public LabReportFragment() {
    }
}
