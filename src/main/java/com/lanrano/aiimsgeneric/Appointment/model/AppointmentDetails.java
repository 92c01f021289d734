package com.lanrano.aiimsgeneric.Appointment.model;

/**
 * An OPD appointment of the patient (my appointments list, AppointmentAdapter2) or one being
 * booked (ClickRouter case 2). It is also an AppointmentDetails2, so the slot screen reads it
 * from the same extra. The one-letter fields are the booking-action request's parameters, in
 * the order AppointmentBookingRequest takes them.
 */
public class AppointmentDetails extends AppointmentDetails2 {
    public String address;
    public String appointmentDateTime;
    public String appointmentNo;
    public String cancelStatus;
    public String dateOfBirth;
    public String deptCode;
    public String deptName;
    public String deptUnit;
    public String emailId;
    public String guardianName;
    public String hospitalCode;
    public String locationName;
    public String mobileNo;
    public String status;
    public String unitCode;
    public String unitDays;
    public String unitName;
    public String appointmentQueueNo;
    public String spouseName;
    public String remarks;
    public String genderCode;
    /** The booked slot as shown on the reschedule screen. */
    public String bookedSlot;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String z;
    public String A;
    public String B;
    public String C;
    public String D;
    public String E;
    public String F;
    public String G;
    public String H;
    public String I;
    public String J;
    public String K;
    public String L;
    public String M;
}
