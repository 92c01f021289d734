/*
 * One dated reading of a parameter: entry date, range and value. It is built by
 * TrendParameter.parseParameters or mapped by Gson from the upper-case keys, and has no setters,
 * so its values stay as constructed.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.google.gson.annotations.SerializedName;

public class TrendValue {
    @SerializedName("ENTRYDATE")
    String entryDate;

    @SerializedName("RANGE")
    String range;

    @SerializedName("VALUE")
    String value;

    public TrendValue(String entryDate, String range, String value) {
        this.entryDate = entryDate;
        this.range = range;
        this.value = value;
    }

    public final String getEntryDate() {
        return this.entryDate;
    }

    public final String getRange() {
        return this.range;
    }

    public final String getValue() {
        return this.value;
    }
}
