/*
 * Pairs a netbanking list with a card list and parcels them one after the other, netbanking first.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Data holder class providing lists of payment options
 */
public final class PaymentOptionLists implements Parcelable {

    public ArrayList netbankingList;
    public ArrayList cardList;
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeTypedList writes each element without its class name, so the reader must know the
        // element type, and a null list is written as length -1.
        out.writeTypedList(netbankingList);
        out.writeTypedList(cardList);
    }

    public static final Creator<PaymentOptionLists> CREATOR = new com.google.firebase.auth.f0(22);


}
