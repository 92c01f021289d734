/*
 * Parcelable holder of two NameValue lists; writeToParcel writes items then extras, and
 * ModelCreator kind 0 reads them back in that same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemLists implements Parcelable {
    public static final Parcelable.Creator<ItemLists> CREATOR = new ModelCreator(0);
    public ArrayList<NameValue> extras;
    public ArrayList<NameValue> items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.items);
        parcel.writeTypedList(this.extras);
    }
}
