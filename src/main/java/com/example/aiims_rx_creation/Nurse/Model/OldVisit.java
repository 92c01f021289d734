package com.example.aiims_rx_creation.Nurse.Model;

/**
 * One earlier visit of the patient, from the "old_Visits" array of the visit history.
 */
public final class OldVisit {
	public String deptCode;
	public String deptName;
	public String unitCode;
	public String unitName;
	public String visitNo;
	public String lastVisitDate;
	public String visitReason;
	public String isVisitAllowed;
	public String reasonNotAllowed;
	public String isChargesApplicable;
	public String isRenewalRequired;
	public String tariffId;
	public String charges;
	public String episodeCode;

}
