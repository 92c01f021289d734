/*
 * Pairs a display name with a ReportListParamsDetails report; both fields are public and also
 * exposed through plain getters and setters, with no checks on the values.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.lanrano.aiimsgeneric.LabReports.ReportListParamsDetails;

public final class TrendSelection {
    public String name;
    public ReportListParamsDetails report;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReportListParamsDetails getReport() {
        return report;
    }

    public void setReport(ReportListParamsDetails report) {
        this.report = report;
    }
}
