/*
 * Holds one transaction's fields as immutable strings, each set once by the constructor in
 * parameter order.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

/**
 * One paid transaction of the billing passbook; its receipt can be downloaded as PDF.
 */
public final class TransactionRecord {
    public final String transactionNo;
    public final String transactionDate;
    public final String tariffName;
    public final String deposit;
    public final String transactionTime;
    public final String serviceType;
    public final String receiptNo;
    public final String paymentMode;
    public final String accountNo;

    /**
     * Values are stored without checks. All nine parameters are Strings, so arguments passed in
     * the wrong order still compile and land in the wrong fields, and the caller must follow the
     * exact parameter order.
     */
    public TransactionRecord(String transactionNo, String transactionDate, String tariffName, String deposit,
                             String transactionTime, String serviceType, String receiptNo, String paymentMode,
                             String accountNo) {
        this.transactionNo = transactionNo;
        this.transactionDate = transactionDate;
        this.tariffName = tariffName;
        this.deposit = deposit;
        this.transactionTime = transactionTime;
        this.serviceType = serviceType;
        this.receiptNo = receiptNo;
        this.paymentMode = paymentMode;
        this.accountNo = accountNo;
    }
}
