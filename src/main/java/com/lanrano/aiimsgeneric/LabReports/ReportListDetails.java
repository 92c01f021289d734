package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The test a parameter view is opened for, with its parameter results (ReportListParamsDetails;
 * the first is the parameter whose trend is shown); passed as the "reportListDetails" extra.
 */
public final class ReportListDetails implements Serializable {
    public final String testName;
    public final ArrayList params;

    public ReportListDetails(String testName, ArrayList params) {
        this.testName = testName;
        this.params = params;
    }
}
