package com.norrodor.sovary.qrscanner.model;

import java.io.Serializable;

/**
 * Address of an ABHA profile, passed between activities as the Serializable intent extra
 * "ADDRESS_DETAILS".
 */
public final class AddressDetails implements Serializable {
    public final String country;
    public final String state;
    public final String district;
    public final String address;
    public final String pincode;

    public AddressDetails(String country, String state, String district, String address, String pincode) {
        this.country = country;
        this.state = state;
        this.district = district;
        this.address = address;
        this.pincode = pincode;
    }
}
