/*
 * Immutable record of one parameter reading: code, name, value, range and entry date. The values
 * are set once in the constructor and read only through getters. The lower-case SerializedName
 * keys let Gson map the fields.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.google.gson.annotations.SerializedName;

public class TrendRecord {

    @SerializedName("parametercode")
    private String parameterCode;
    @SerializedName("parametername")
    private String parameterName;
    @SerializedName("value")
    private String value;
    @SerializedName("range")
    private String range;
    @SerializedName("entryDate")
    private String entryDate;

    /**
     * Argument order is value before range, unlike TrendValue, whose constructor takes range
     * before value.
     */
    public TrendRecord(String parameterCode, String parameterName, String value, String range, String entryDate) {
        this.parameterCode = parameterCode;
        this.parameterName = parameterName;
        this.value = value;
        this.range = range;
        this.entryDate = entryDate;
    }

    public final String getEntryDate() {
        return this.entryDate;
    }

    public final String getParameterCode() {
        return this.parameterCode;
    }

    public final String getParameterName() {
        return this.parameterName;
    }

    public final String getRange() {
        return this.range;
    }

    public final String getValue() {
        return this.value;
    }
}
