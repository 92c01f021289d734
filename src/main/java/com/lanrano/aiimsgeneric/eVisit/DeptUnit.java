package com.lanrano.aiimsgeneric.eVisit;

/**
 * One department unit row of the eVisit screen: filled by DeptUnitResponseListener (units of the
 * patient's appointments), DeptVisitsResponseListener (new visits) and OldVisitsResponseListener
 * (earlier visits), shown by DeptAdapter and, once clicked, kept as eVisitDeptUnitList.facilityInfo.
 */
public final class DeptUnit {
    public String appointmentNo;
    public String departmentName;
    public String departmentCode;
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String tariffPaidFor;
    public String tariffId;
    public String charges;
    public String flag;
    public String selectedFlag;
    /** "1" when an eVisit may be requested for the unit; otherwise reasonNotAllowed says why. */
    public String visitAllowed;
    public String reasonNotAllowed;
    public String visitDate;
    public String lastVisit;
}
