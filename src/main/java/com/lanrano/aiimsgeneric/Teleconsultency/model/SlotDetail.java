package com.lanrano.aiimsgeneric.Teleconsultency.model;

/**
 * One free slot of a department unit's roster, as the slot list response gives it
 * (DT, SHIFT, SHIFTST, SHIFTET, SLOTST, SLOTET, FREESLOTDETAIL).
 */
public final class SlotDetail {
    public final String date;
    public final String appointmentDate;
    public final String shiftCode;
    public final String shiftId;
    public final String shiftStartTime;
    public final String shiftEndTime;
    public final String startTime;
    public final String endTime;
    public final String slotId;
    /** The slot as shown on its button, e.g. "09:00 - 09:15". */
    public final String time;

    public SlotDetail(String date, String shift, String shiftStartTime, String shiftEndTime,
                      String startTime, String endTime, String freeSlotDetail) {
        this.date = date;
        this.appointmentDate = date;
        this.shiftCode = shift;
        this.shiftId = shift;
        this.shiftStartTime = shiftStartTime;
        this.shiftEndTime = shiftEndTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.slotId = freeSlotDetail;
        this.time = startTime + " - " + endTime;
    }
}
