package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;

/**
 * The test a parameter view is opened for; passed as the "reportListDetails" Intent extra.
 */
public final class ReportListDetails implements Serializable {
    public final String testName;

    public ReportListDetails(String testName) {
        this.testName = testName;
    }
}
