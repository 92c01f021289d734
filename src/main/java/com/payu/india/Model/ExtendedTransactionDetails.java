/*
 * Adds a gateway id and capture and void flags to transaction details; writeToParcel writes only
 * these three added values.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendedTransactionDetails extends TransactionDetails {

    public String gatewayId;
    public boolean isCapture;
    public boolean isVoided;


    public ExtendedTransactionDetails() {
    }

    public ExtendedTransactionDetails(Parcel in) {
        // Reading is handed to the parent constructor, which takes values from the Parcel in the
        // parent's field layout.
        super(in);
    }
    public static final Parcelable.Creator<ExtendedTransactionDetails> CREATOR = new com.google.firebase.auth.f0(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gatewayId);
        // Each flag becomes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCapture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoided ? (byte) 1 : (byte) 0);
    }

}
