package com.lanrano.aiimsgeneric.Appointment.model;

import java.io.Serializable;

/**
 * A department unit the patient picks for an OPD appointment (ParamsListAdapter, ClickRouter case 2).
 */
public class DepartmentUnit implements Serializable {
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String locationName;
    public String unitDays;
    public String hospitalCode;
    /** The unit's OPD fee (CHARGE), the appointment's fee. */
    public String charge;
}
