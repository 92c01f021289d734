package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model;

/**
 * One OPD episode of the patient, as the episode list ("pat_details") gives it; a row of the web
 * prescription list. Built in androidx.camera.camera2.internal.p (case 24) from UNITNAME, VISITNO,
 * HRGNUM_PUK, DEPTCODE, DEPTNAME, EPISODECODE, VISITDATE, PATADDRESS, HOSPITAL_CODE, UNITCODE,
 * PATNAME and DECODE, in that order.
 * The list filter (androidx.cursoradapter.widget.d cases 7, 8, 9) copies an item by passing the
 * twelve values in constructor order under its own names (itemId ... route), and the list rows
 * read some values under other names (date, patientName, regNo, subName), so each value is set
 * under every name it is read by.
 */
public final class PrescriptionItem {
    /** Path of the print page that, after the base URL, precedes the prescription's query. */
    public final String queryPrefix = "HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC";

    public final String unitName;
    public final String visitNo;
    public final String crNo;
    public final String deptCode;
    public final String deptName;
    public final String episodeCode;
    public final String dateTime;
    public final String address;
    public final String hospitalCode;
    public final String unitCode;
    public final String name;
    public final String code;

    /** Upload state of a scanned prescription ("UPLOADED"); the episode list does not send it. */
    public String status;

    // The same values under the names the rows read them by.
    public final String date;
    public final String patientName;
    public final String regNo;
    public final String subName;

    // The same values, in constructor order, under the names the list filter reads them by.
    public final String itemId;
    public final String itemCode;
    public final String itemTypeId;
    public final String genericName;
    public final String itemName;
    public final String dosage;
    public final String frequency;
    public final String days;
    public final String quantity;
    public final String instructions;
    public final String unit;
    public final String route;

    public PrescriptionItem(String unitName, String visitNo, String crNo, String deptCode, String deptName, String episodeCode,
                            String dateTime, String address, String hospitalCode, String unitCode, String name, String code) {
        this.unitName = unitName;
        this.visitNo = visitNo;
        this.crNo = crNo;
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.episodeCode = episodeCode;
        this.dateTime = dateTime;
        this.address = address;
        this.hospitalCode = hospitalCode;
        this.unitCode = unitCode;
        this.name = name;
        this.code = code;

        this.date = dateTime;
        this.patientName = name;
        this.regNo = crNo;
        this.subName = crNo;

        this.itemId = unitName;
        this.itemCode = visitNo;
        this.itemTypeId = crNo;
        this.genericName = deptCode;
        this.itemName = deptName;
        this.dosage = episodeCode;
        this.frequency = dateTime;
        this.days = address;
        this.quantity = hospitalCode;
        this.instructions = unitCode;
        this.unit = name;
        this.route = code;
    }
}
