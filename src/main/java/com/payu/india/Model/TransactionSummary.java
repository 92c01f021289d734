/*
 * Extends TransactionDetails with further transaction fields, including a second txn id, merchant
 * key, amount, refund, EMI and test flags and a LocationDetails bankInfo, and writes them to a
 * Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;

/**
 * Extension of {@link TransactionDetails} class with further transaction fields
 */
public final class TransactionSummary extends TransactionDetails {

    public String txnId2;
    public String merchantKey;
    public String productInfo2;
    public double amount2;
    public String email2;
    public boolean isRefunded;
    public boolean isEmi;
    public String udf12;
    public String udf22;
    public boolean isTest;
    public LocationDetails bankInfo;

    public TransactionSummary(Parcel in) {
        // Reading from the Parcel is handed entirely to the TransactionDetails constructor.
        super(in);
    }
    public TransactionSummary() {

    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.txnId2);
        out.writeString(this.merchantKey);
        out.writeString(this.productInfo2);
        // writeDouble stores the full 64-bit value, so amount2 comes back exactly as written.
        out.writeDouble(this.amount2);
        out.writeString(this.email2);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (this.isRefunded ? 1 : 0));
        out.writeByte((byte) (this.isEmi ? 1 : 0));
        out.writeString(this.udf12);
        out.writeString(this.udf22);
        out.writeByte((byte) (this.isTest ? 1 : 0));
        // bankInfo is written with its class name, and null is allowed.
        out.writeParcelable(this.bankInfo, flags);
    }
    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<TransactionSummary> CREATOR = new ModelCreator(23);


}
