package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model;

/**
 * One visit of the patient in the scanned-prescription list: the ids a prescription is filed
 * under (patient, episode, department, visit, unit, hospital, seat, visit type), the department
 * and unit shown in the row, the visit date and whether a prescription is uploaded.
 * The list filter (androidx.cursoradapter.widget.d cases 5, 6) copies an item by passing the
 * twelve values in constructor order under its own names (itemId ... route), so each value is set
 * under both names.
 */
public final class PatientPrescriptionItem {
    public final String patientId;
    public final String episodeCode;
    public final String deptCode;
    public final String visitNo;
    public final String name;
    public final String subName;
    public final String unitCode;
    public final String hospitalCode;
    public final String seatId;
    public final String visitType;
    public final String dateTime;
    public final String uploadStatus;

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

    public PatientPrescriptionItem(String patientId, String episodeCode, String deptCode, String visitNo, String name, String subName,
                                   String unitCode, String hospitalCode, String seatId, String visitType, String dateTime, String uploadStatus) {
        this.patientId = patientId;
        this.episodeCode = episodeCode;
        this.deptCode = deptCode;
        this.visitNo = visitNo;
        this.name = name;
        this.subName = subName;
        this.unitCode = unitCode;
        this.hospitalCode = hospitalCode;
        this.seatId = seatId;
        this.visitType = visitType;
        this.dateTime = dateTime;
        this.uploadStatus = uploadStatus;

        this.itemId = patientId;
        this.itemCode = episodeCode;
        this.itemTypeId = deptCode;
        this.genericName = visitNo;
        this.itemName = name;
        this.dosage = subName;
        this.frequency = unitCode;
        this.days = hospitalCode;
        this.quantity = seatId;
        this.instructions = visitType;
        this.unit = dateTime;
        this.route = uploadStatus;
    }
}
