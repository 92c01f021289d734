/*
 * Pairs a card list with a wallet list and writes both to a Parcel as typed lists, cards first;
 * elements must be Parcelable, and a reader must take the lists in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListPair implements Parcelable {
    public static final Parcelable.Creator<ListPair> CREATOR = new ModelCreator(10);
    public ArrayList cards;
    public ArrayList wallets;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.cards);
        dest.writeTypedList(this.wallets);
    }
}
