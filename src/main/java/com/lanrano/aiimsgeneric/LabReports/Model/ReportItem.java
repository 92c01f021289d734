package com.lanrano.aiimsgeneric.LabReports.Model;

/**
 * One lab report of the doctor's report list: its date ("RD"), the report id that fetches its
 * PDF ("RU") and the comma-separated test names it covers ("TC").
 */
public final class ReportItem {
    public final String reportDate;
    public final String reportId;
    public final String testNames;

    public ReportItem(String reportDate, String reportId, String testNames) {
        this.reportDate = reportDate;
        this.reportId = reportId;
        this.testNames = testNames;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getTestNames() {
        return testNames;
    }
}
