package com.lanrano.aiimsgeneric.MyOrders;

import java.io.Serializable;

/**
 * One payment transaction of the patient as the transactions list gives it; the adapter shows it
 * and the details screen receives its values as extras.
 */
public final class MyOrder implements Serializable {
    public final String clientTxnId;
    public final String serviceType;
    public final String isPaid;
    public final double amount;
    // The amount as text, as the adapter compares it ("0.0" is free) and the details screen gets it.
    public final String amountCode;
    public final String txnAmount;
    public final String dateTime;
    public final String txnDatetime;
    public final String status;
    public final String txnStatus;
    public final String crNo;
    public final String hospCode;
    public final String bankTransactionId;

    public MyOrder(String clientTxnId, String serviceType, String isPaid, double amount, String dateTime, String status,
                   String crNo, String hospCode, String bankTransactionId) {
        this.clientTxnId = clientTxnId;
        this.serviceType = serviceType;
        this.isPaid = isPaid;
        this.amount = amount;
        this.amountCode = String.valueOf(amount);
        this.txnAmount = this.amountCode;
        this.dateTime = dateTime;
        this.txnDatetime = dateTime;
        this.status = status;
        this.txnStatus = status;
        this.crNo = crNo;
        this.hospCode = hospCode;
        this.bankTransactionId = bankTransactionId;
    }
}
