/*
 * Describes a stored card by hash, mask and category, plus a saved flag, and writes these four
 * values to a Parcel in declaration order; the boolean is stored as one byte, 1 for true and 0 for
 * false.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedCardInfo implements Parcelable {
    public static final Parcelable.Creator<SavedCardInfo> CREATOR = new ModelCreator(1);
    public String cardHash;
    public String cardMask;
    public String category;
    public boolean saved;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardHash);
        dest.writeString(this.cardMask);
        dest.writeString(this.category);
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
    }
}
