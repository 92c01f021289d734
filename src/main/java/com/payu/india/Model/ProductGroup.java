/*
 * Holds a group of products with its code and name, and writes it to a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProductGroup implements Parcelable {
    public static final Parcelable.Creator<ProductGroup> CREATOR = new com.google.firebase.auth.f0(17);
    public ArrayList products;
    public String groupCode;
    public String groupName;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // groupName is written before groupCode, the reverse of their declaration order; the
        // creator must read in this write order.
        dest.writeString(this.groupName);
        dest.writeString(this.groupCode);
        dest.writeTypedList(this.products);
    }
}
