/*
 * Holds the outcome of a payment in public fields: mode, bank, card type, reference, reason and a
 * set of yes-or-no flags; writeToParcel sends them across a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentStatus2 implements Parcelable {
    public static final Parcelable.Creator<PaymentStatus2> CREATOR = new com.google.firebase.auth.f0(13);

    public String mode;
    public String bankName;
    public String cardType;
    public String reference;
    public String reason;
    public Boolean isCashback;
    public Boolean isRefund;
    public Boolean isCaptured;
    public Boolean isHoldable;
    public Boolean isSuccess;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mode);
        dest.writeString(this.bankName);
        dest.writeString(this.cardType);
        dest.writeString(this.reference);
        dest.writeString(this.reason);
        // These flags are boxed Booleans that are unboxed here, so isCashback, isRefund,
        // isCaptured and isHoldable must each be non-null before parcelling. Each becomes one
        // byte, 1 or 0, and isSuccess is not written.
        dest.writeByte(this.isCashback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRefund ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCaptured ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHoldable ? (byte) 1 : (byte) 0);
    }
}
