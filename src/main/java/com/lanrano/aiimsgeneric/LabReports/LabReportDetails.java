package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One lab test report of the patient: test name, requisition number, report date, fasting state,
 * status and its parameter results. Serializable because the whole list goes to
 * TestHistoryActivity in an Intent extra.
 */
public final class LabReportDetails implements Serializable {
    public final String testName;
    public final String requisitionNo;
    public final String date;
    public final String fasting;
    public final String status;
    public final ArrayList<ReportListParamsDetails> parameters;

    public LabReportDetails(String testName, String requisitionNo, String date, String fasting, String status, ArrayList<ReportListParamsDetails> parameters) {
        this.testName = testName;
        this.requisitionNo = requisitionNo;
        this.date = date;
        this.fasting = fasting;
        this.status = status;
        this.parameters = parameters;
    }

    public String getTestName() {
        return testName;
    }

    public String getRequisitionNo() {
        return requisitionNo;
    }

    public String getDate() {
        return date;
    }

    public String getFasting() {
        return fasting;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<ReportListParamsDetails> getParameters() {
        return parameters;
    }
}
