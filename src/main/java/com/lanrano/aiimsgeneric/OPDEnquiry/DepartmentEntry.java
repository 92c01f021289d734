package com.lanrano.aiimsgeneric.OPDEnquiry;

/**
 * One department unit of the OPD enquiry list, built by EnquiryResponseListener and shown by
 * DepartmentAdapter; Enquiry filters the list by rosterType.
 */
public final class DepartmentEntry {
    public final String deptName;
    public final String unitName;
    public final String opdName;
    public final String building;
    public final String blockNo;
    public final String unitDays;
    public final String rosterType;

    public DepartmentEntry(String deptName, String unitName, String opdName, String building,
                           String blockNo, String unitDays, String rosterType) {
        this.deptName = deptName;
        this.unitName = unitName;
        this.opdName = opdName;
        this.building = building;
        this.blockNo = blockNo;
        this.unitDays = unitDays;
        this.rosterType = rosterType;
    }
}
