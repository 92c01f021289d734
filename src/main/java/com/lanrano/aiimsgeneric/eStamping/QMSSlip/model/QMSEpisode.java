/*
 * An immutable record of one open OPD episode and its queue number. All nineteen fields are final
 * Strings set once by a positional constructor. It is Serializable, so it can be passed whole to
 * the barcode slip as an Intent extra. The two getters return patName and patCrNo under other
 * names.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip.model;

import java.io.Serializable;

/**
 * One open OPD episode of the patient with its queue (QMS) number, passed to the barcode slip as
 * the Serializable extra "qmsDetails".
 */
public final class QMSEpisode implements Serializable {
    public final String patCrNo;
    public final String episodeCode;
    public final String visitNo;
    public final String visitType;
    public final String deptUnitCode;
    public final String isEpisodeOpen;
    public final String episodeStartDate;
    public final String episodeTariff;
    public final String hospName;
    public final String hospCode;
    public final String queueNo;
    public final String roomName;
    public final String deptName;
    public final String deptUnitName;
    public final String printedOn;
    public final String umid;
    public final String patName;
    public final String age;
    public final String genderCode;

    /**
     * Nineteen String parameters in a fixed order. Swapping two of them still compiles, so the
     * order at every call must match this declaration exactly.
     */
    public QMSEpisode(String patCrNo, String episodeCode, String visitNo, String visitType, String deptUnitCode,
                      String isEpisodeOpen, String episodeStartDate, String episodeTariff, String hospName,
                      String hospCode, String queueNo, String roomName, String deptName, String deptUnitName,
                      String printedOn, String umid, String patName, String age, String genderCode) {
        this.patCrNo = patCrNo;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.visitType = visitType;
        this.deptUnitCode = deptUnitCode;
        this.isEpisodeOpen = isEpisodeOpen;
        this.episodeStartDate = episodeStartDate;
        this.episodeTariff = episodeTariff;
        this.hospName = hospName;
        this.hospCode = hospCode;
        this.queueNo = queueNo;
        this.roomName = roomName;
        this.deptName = deptName;
        this.deptUnitName = deptUnitName;
        this.printedOn = printedOn;
        this.umid = umid;
        this.patName = patName;
        this.age = age;
        this.genderCode = genderCode;
    }

    /**
     * Returns the same value as patName.
     */
    public String getPatientName() {
        return patName;
    }

    /**
     * Returns the same value as patCrNo.
     */
    public String getCrNo() {
        return patCrNo;
    }
}
