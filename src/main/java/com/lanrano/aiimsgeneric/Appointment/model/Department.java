package com.lanrano.aiimsgeneric.Appointment.model;

/**
 * One OPD department unit of the department list (DeptListResponseListener). It is the
 * DepartmentUnit the patient picks (ParamsListAdapter, ClickRouter case 2); the unit code and
 * department name are DepartmentUnit's.
 */
public final class Department extends DepartmentUnit {
    public String locationCode;
    public String workingDays;
    public String parameterReferenceId;
    public String unitTypeCode;
    public String tariffId;
}
