/*
 * Holds one payment transaction's details as plain public strings, including amount, paid date and
 * time, doctor and patient.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.model;

public final class TransactionRecord {
    public String orderId;
    public String transactionId;
    public String status;
    public String amount;
    public String paidDate;
    public String paidTime;
    public String doctorName, patientName, date, time;
}
