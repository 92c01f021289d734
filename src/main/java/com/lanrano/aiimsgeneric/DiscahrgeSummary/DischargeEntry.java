package com.lanrano.aiimsgeneric.DiscahrgeSummary;

/**
 * One admission of the patient in the discharge-summary list, filled field by field from the
 * encounters response.
 */
public final class DischargeEntry {
    public String crNo;
    public String department;
    public String unit;
    public String dischargeStatus;
    public String dischargeDate;
    public String admissionNo;
    public String encounterType;
}
