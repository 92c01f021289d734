/*
 * Extends a named location with an address and radius; its writeToParcel writes just these two
 * values, while its Parcel constructor reads through the parent's name, latitude and longitude
 * layout.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationDetails extends Location2 {
    public String address;
    public double radius;

    public LocationDetails() {
    }

    public LocationDetails(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeDouble(this.radius);
    }

    public static final Parcelable.Creator<LocationDetails> CREATOR = new com.google.firebase.auth.f0(16);
}
