/*
 * A named point with latitude and longitude that round-trips through a Parcel. The Parcel
 * constructor reads name, latitude and longitude in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location2 implements Parcelable {
    public static final Parcelable.Creator<Location2> CREATOR = new com.google.firebase.auth.f0(15);

    public String name;
    public double latitude;
    public double longitude;

    /**
     * LocationDetails calls this through super(in), so these three values are read first for that
     * subclass too.
     */
    public Location2(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public Location2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
