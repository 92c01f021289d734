package com.example.aiims_rx_creation.Nurse.Model;

/**
 * One department and unit offered for a new visit, with the flags that decide whether a visit may
 * be booked there; filled from the "newDepartmentVisit" array of the department list.
 */
public final class DepartmentItem {
	public String deptCode;
	public String deptName;
	public String unitCode;
	public String unitName;
	public String tariffId;
	public String charges;
	public String isVisitAllowed;
	public String isChargesApplicable;
	public String isRenewalRequired;
	public String reasonNotAllowed;

}
