/*
 * Holds one tele-consultation department unit with its patient limits, tariff and location, built
 * by a single positional constructor. Several inputs are copied into two or three fields, so code
 * reading either name sees the same value. The department code is derived from the unit code
 * rather than passed in. The consultant, room, time, status, remarks and image fields are not set
 * by the constructor and stay null until assigned. toString returns the department name, so a list
 * or spinner holding these objects displays that name.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.model;

/**
 * One tele-consultation department unit of the "dept_list" response (AppointmentDeptResponseListener),
 * listed by PrescriptionListAdapter; a click (DispatchClickListener case 3) books it.
 */
public final class DepartmentInfo {
    public String unitCode;
    public String deptCode;
    public String locationCode;
    public String locationName;
    public String deptName;
    public String departmentName;
    public String departmentCode;
    public String unitName;
    public String workingDays;
    public String newPatientLimit;
    public String oldPatientLimit;
    public String lowerAgeLimit;
    public String maxAgeLimit;
    public String isRefer;
    public String actualParameterReferenceId;
    public String boundGenderCode;
    public String isTeleconsUnit;
    public String unitType;
    public String unitTypeCode;
    public String tariffId;
    public String charge;
    public String isEpisodeApplicable;
    public String centerCode;
    public String hospitalCode;
    public String hospitalName;
    public String consultantId;
    public String consultantName;
    public String consultantMobileNo;
    public String consultantEmail;
    public String roomNo;
    public String opdDays;
    public String startTime;
    public String endTime;
    public String slotDuration;
    public String fee;
    public String location;
    public String status;
    public String remarks;
    public String imageUrl;

    /**
     * All twenty parameters are Strings, so two swapped arguments still compile and only show up
     * as wrong values; keep the declared order.
     */
    public DepartmentInfo(String unitCode, String locationCode, String locationName, String deptName,
                          String workingDays, String newPatientLimit, String oldPatientLimit,
                          String lowerAgeLimit, String maxAgeLimit, String isRefer,
                          String actualParameterReferenceId, String boundGenderCode,
                          String isTeleconsUnit, String unitType, String unitTypeCode,
                          String tariffId, String charge, String isEpisodeApplicable,
                          String centerCode, String hospitalCode) {
        this.unitCode = unitCode;
        // A unit code starts with its department's three-digit code, e.g. unit "10111" of dept "101".
        this.deptCode = unitCode != null && unitCode.length() > 3 ? unitCode.substring(0, 3) : unitCode;
        // When the unit code is null or at most three characters, deptCode and departmentCode take
        // it unchanged: "12" gives "12" and null stays null.
        this.departmentCode = this.deptCode;
        this.locationCode = locationCode;
        this.locationName = locationName;
        // location is a second copy of locationName.
        this.location = locationName;
        this.deptName = deptName;
        this.departmentName = deptName;
        // unitName gets the department name, not a separate unit name, so anything showing
        // unitName shows the department.
        this.unitName = deptName;
        this.workingDays = workingDays;
        // opdDays is a second copy of workingDays.
        this.opdDays = workingDays;
        this.newPatientLimit = newPatientLimit;
        this.oldPatientLimit = oldPatientLimit;
        this.lowerAgeLimit = lowerAgeLimit;
        this.maxAgeLimit = maxAgeLimit;
        this.isRefer = isRefer;
        this.actualParameterReferenceId = actualParameterReferenceId;
        this.boundGenderCode = boundGenderCode;
        this.isTeleconsUnit = isTeleconsUnit;
        this.unitType = unitType;
        this.unitTypeCode = unitTypeCode;
        this.tariffId = tariffId;
        this.charge = charge;
        // fee and charge start equal, but each is its own field, so reassigning one later leaves
        // the other as it was.
        this.fee = charge;
        this.isEpisodeApplicable = isEpisodeApplicable;
        this.centerCode = centerCode;
        this.hospitalCode = hospitalCode;
    }

    /**
     * ArrayAdapter renders items through toString, so the row text is deptName, or "null" when
     * none was given.
     */
    @Override
    public String toString() {
        return deptName;
    }
}
