package com.lanrano.aiimsgeneric.Teleconsultency.model;

import java.io.Serializable;

/**
 * A tele-consultation whose doctor messages and prescription the patient opens: the request and
 * visit it belongs to (DispatchClickListener case 1, ActionClickListener case 0).
 */
public final class ChatMessage implements Serializable {
    public String crNo;
    public String hospitalCode;
    public String requestId;
    public String episodeCode;
    public String visitNo;
    /** "1" when the consultation was held in a department visit context. */
    public String deptContextVisit;
    /** What the patient's request list shows of it (AppointmentScreen). */
    public String deptName;
    public String unitName;
    public String doctorName;
    public String requestDate;
    public String requestStatus;
}
