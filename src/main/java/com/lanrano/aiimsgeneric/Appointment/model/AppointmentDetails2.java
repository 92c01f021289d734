package com.lanrano.aiimsgeneric.Appointment.model;

import java.io.Serializable;

/**
 * An OPD appointment being booked or rescheduled: the patient, the department unit and the
 * chosen slot (the "appointmentDetails" extra of OPDAppointmentSlotSelectionActivity).
 */
public class AppointmentDetails2 implements Serializable {
    public String age;
    public String ageUnit;
    public String appointmentDate;
    public String crNo;
    public String availableDays;
    public String departmentName;
    public String deptUnitCode;
    public String fee;
    public String firstName;
    public String gender;
    public String lastName;
    public String middleName;
    public String opdDate;
    public String opdTime;
    public String shiftEndTime;
    public String shiftId;
    public String shiftName;
    public String shiftStartTime;
    public String slotEndTime;
    public String slotId;
    public String slotStartTime;
    public String slotTime;
}
