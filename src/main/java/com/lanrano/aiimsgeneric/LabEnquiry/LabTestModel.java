package com.lanrano.aiimsgeneric.LabEnquiry;

/**
 * One lab test of the test price list: its code and name, the lab that does it, the charge, the
 * category and whether an appointment is needed.
 * The list filter (androidx.cursoradapter.widget.d case 3) copies a test by passing the seven
 * values in constructor order under its own names (sampleCode, sampleName, remarks for the last
 * three), so both names are set here.
 */
public final class LabTestModel {
    public final String testCode;
    public final String testName;
    public final String labCode;
    public final String labName;
    public final String charge;
    public final String category;
    public final String appointmentRequired;

    // The names the list filter reads the last three values under.
    public final String sampleCode;
    public final String sampleName;
    public final String remarks;

    public LabTestModel(String testCode, String testName, String labCode, String labName, String charge, String category, String appointmentRequired) {
        this.testCode = testCode;
        this.testName = testName;
        this.labCode = labCode;
        this.labName = labName;
        this.charge = charge;
        this.category = category;
        this.appointmentRequired = appointmentRequired;
        this.sampleCode = charge;
        this.sampleName = category;
        this.remarks = appointmentRequired;
    }
}
