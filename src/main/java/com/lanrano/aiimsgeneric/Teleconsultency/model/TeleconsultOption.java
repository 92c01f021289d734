package com.lanrano.aiimsgeneric.Teleconsultency.model;

public final class TeleconsultOption {


    public String category;


    public String code;


    public String id;

    public String label;

    /** A department unit of the tele department list (DepartmentListResponseListener). */
    public String unitCode;
    public String locCode;
    public String locName;
    public String deptName;

    /** The teleconsultation type as the type list gives it (ScreeningActivity). */
    public String dataType;
    public String displayValue;
    public String valueStatus;
    public String description;

    public TeleconsultOption() {
    }

    public TeleconsultOption(String dataType, String displayValue, String valueStatus, String description) {
        this.dataType = dataType;
        this.displayValue = displayValue;
        this.valueStatus = valueStatus;
        this.description = description;
        this.label = description;
    }

    /**
     * The label is returned so that list widgets display the option's label.
     */
    @Override
    public String toString() {
        return label;
    }
}
