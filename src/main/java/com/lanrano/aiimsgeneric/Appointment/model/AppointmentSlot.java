package com.lanrano.aiimsgeneric.Appointment.model;

import java.io.Serializable;

/**
 * One free OPD slot of the slot enquiry response.
 */
public class AppointmentSlot implements Serializable {
    public String slotId;
    public String opdDate;
    public String opdTime;
    public String shiftId;
    public String shiftName;
    public String slotTime;
    public String slotStartTime;
    public String slotEndTime;
}
