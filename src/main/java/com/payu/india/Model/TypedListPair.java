/*
 * Pairs a main list with an additional list and writes both to a Parcel as typed lists, items
 * first; elements must be Parcelable, and a null list is written as a null marker.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedListPair implements Parcelable {
    public static final Parcelable.Creator<TypedListPair> CREATOR = new com.google.firebase.auth.f0(11);
    public ArrayList items;
    public ArrayList additionalItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.additionalItems);
    }
}
