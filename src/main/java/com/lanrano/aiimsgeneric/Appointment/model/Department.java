package com.lanrano.aiimsgeneric.Appointment.model;

import java.io.Serializable;

/**
 * One OPD department unit of the department list (DeptListResponseListener).
 */
public final class Department implements Serializable {
    public String unitCode;
    public String locationCode;
    public String deptName;
    public String workingDays;
    public String parameterReferenceId;
    public String unitTypeCode;
    public String tariffId;
    public String charge;
}
