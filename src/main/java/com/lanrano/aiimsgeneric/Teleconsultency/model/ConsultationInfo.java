package com.lanrano.aiimsgeneric.Teleconsultency.model;

/**
 * The consultation whose doctor messages AppointmentScreen shows (MessagesResponseListener).
 */
public final class ConsultationInfo {
    public String crNo;
    public String hospitalCode;
    public String requestId;
    public String episodeCode;
    public String visitNo;
    public String deptName;
    public String unitName;
    public String doctorName;
}
