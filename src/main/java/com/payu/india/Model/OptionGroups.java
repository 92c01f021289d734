/*
 * Groups card, net banking and wallet options into three lists and writes them to a Parcel as
 * typed lists in that order; the creator must read them back in the same order, and each element
 * must be Parcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionGroups implements Parcelable {
    public ArrayList cards;
    public ArrayList netBanking;
    public ArrayList wallets;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cards);
        dest.writeTypedList(this.netBanking);
        dest.writeTypedList(this.wallets);
    }

    public static final Parcelable.Creator<OptionGroups> CREATOR = new com.google.firebase.auth.f0(20);
}
