package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data holder class wrapping up billing address information
 */
public final class BillingAddress implements Parcelable {

    /**
     * Address strings, all optional and parcelled even when null.
     */
    public String city;
    public String state;
    /**
     * zip has no setter here, so it can only be assigned directly.
     */
    public String zip;
    public String country;


    /**
     * @param country See {@link #country}
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     *
     * @param city See {@link #city}
     */
    public final void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @param state See {@link #state}
     */
    public final void setState(String state) {
        this.state = state;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {

        out.writeString(this.city);
        out.writeString(this.state);
        out.writeString(this.zip);
        out.writeString(this.country);


    }

    public static final Creator<BillingAddress> CREATOR = new ModelCreator(22);

}
