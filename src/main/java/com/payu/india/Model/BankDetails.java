/*
 * Holds one bank payment option in public fields and writes it to an Android Parcel; a shared
 * creator object rebuilds it on the other side. The order of writes in writeToParcel is the layout
 * a reader must follow, so any field added or moved here must be matched on the reading side.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BankDetails extends BasePaymentOption {
    public static final Parcelable.Creator<BankDetails> CREATOR = new com.google.firebase.auth.f0(19);

    public BankDetails() {
        //nothing to do here.
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.mode);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeString(this.issuer);
        dest.writeString(this.subtitle);
        dest.writeString(this.logo);
        dest.writeTypedList(this.options);
        // isEnabled is a boxed Boolean that is unboxed here, so it must be non-null before
        // parcelling; it is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isEnabled?(byte)1:(byte)0);
        dest.writeString(this.message);
        dest.writeStringList(this.tags);
    }

    public String code;
    public String name;
    public String mode;
    public String category;
    public String type;
    public String issuer;
    public String subtitle;
    public String logo;
    public ArrayList options;
    public Boolean isEnabled;
    public String message;
    public ArrayList tags;
}
