package com.lanrano.aiimsgeneric.eVisit;

/**
 * One eVisit request of the patient, built by VisitRequestListener from the "evisits" array and
 * shown by MyOrders.MultiViewAdapter (row type 1).
 */
public final class VisitRequest {
    public final String deptName;
    public final String unitName;
    public final String deptCode;
    public final String unitCode;
    public final String visitNo;
    public final String reqStatus;
    public final String visitDate;
    public final String reason;
    public final String isPaid;
    public final String tariffId;
    public final String charges;
    public final String paymentRefNo;
    public final String roomNo;
    public final String queueNo;
    /** "0" hides the row's PDF button; it is not part of the list response. */
    public String pdfFlag;

    public VisitRequest(String deptName, String unitName, String deptCode, String unitCode,
                        String visitNo, String reqStatus, String visitDate, String reason,
                        String isPaid, String tariffId, String charges, String paymentRefNo,
                        String roomNo, String queueNo) {
        this.deptName = deptName;
        this.unitName = unitName;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.visitNo = visitNo;
        this.reqStatus = reqStatus;
        this.visitDate = visitDate;
        this.reason = reason;
        this.isPaid = isPaid;
        this.tariffId = tariffId;
        this.charges = charges;
        this.paymentRefNo = paymentRefNo;
        this.roomNo = roomNo;
        this.queueNo = queueNo;
    }
}
