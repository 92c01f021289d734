package com.lanrano.aiimsgeneric.LabReports.Patient;

/**
 * The lab reports screen under the name the patient dashboard starts: the screen is
 * com.lanrano.aiimsgeneric.LabReports.LabReportActivity, which hosts the patient's report list.
 */
public class LabReportActivity extends com.lanrano.aiimsgeneric.LabReports.LabReportActivity {
}
