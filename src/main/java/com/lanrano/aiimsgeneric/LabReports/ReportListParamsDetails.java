/*
 * Immutable value that holds one lab parameter's result, unit and reference range, all as strings.
 * It is Serializable because lists of reports that contain it travel in Intent extras to
 * TestHistoryActivity, which reads the result and the total range to draw bars and limit lines.
 */
package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;

public final class ReportListParamsDetails implements Serializable {

    public final String parameterName;
    public final String fromRefRange;
    public final String toRefRange;
    public final String unit;
    /**
     * TestHistoryActivity parses this text. "<6.0" gives only a maximum of 6.0, and "3.5 - 5.0",
     * split on " - ", gives a minimum of 3.5 and a maximum of 5.0.
     */
    public final String totRefRange;
    /**
     * Parsed as a float for the chart. Text that is not a number is plotted as 0.
     */
    public final String result;

    public ReportListParamsDetails(String parameterName, String fromRefRange, String toRefRange, String unit, String totRefRange, String result) {
        this.parameterName = parameterName;
        this.fromRefRange = fromRefRange;
        this.toRefRange = toRefRange;
        this.unit = unit;
        this.totRefRange = totRefRange;
        this.result = result;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getFromRefRange() {
        return fromRefRange;
    }

    public String getToRefRange() {
        return toRefRange;
    }

    public String getUnit() {
        return unit;
    }

    public String getTotRefRange() {
        return totRefRange;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ReportListParamsDetails {, " +
                "parameterName='" + parameterName + '\'' +
                ", fromRefRange='" + fromRefRange + '\'' +
                ", toRefRange='" + toRefRange + '\'' +
                ", unit='" + unit + '\'' +
                ", totRefRange='" + totRefRange + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
