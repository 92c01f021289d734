/*
 * Describes a selectable card-style payment option, with flags for its default and selected state,
 * and writes it to a Parcel so it can pass between Android components; the creator must read the
 * values back in this write order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardOption2 extends BasePaymentOption {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.mode);
        dest.writeString(this.category);
        dest.writeString(this.logo);
        // Each primitive boolean goes out as a single byte, 1 or 0, at its fixed position in the
        // sequence.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        // items must hold Parcelable elements for writeTypedList; a null list is written as a null
        // marker instead of throwing.
        dest.writeTypedList(this.items);
        dest.writeStringList(this.tags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<CardOption2> CREATOR = new ModelCreator(4);
    public String code;
    public String label;
    public String mode;
    public String category;
    public String logo;
    public boolean isDefault;
    public ArrayList items;
    public boolean isSelected;
    public ArrayList tags;

    public CardOption2() {
        //nothing to do here.
    }
}
