package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Pairs a list of card token strings with a list of card detail objects, and parcels the tokens as
 * a string list followed by the details as a typed list.
 */
public final class StoredCardLists  implements Parcelable {
    public ArrayList cardTokens;
    public ArrayList cardDetails;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeStringList(cardTokens);
        out.writeTypedList(cardDetails);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<StoredCardLists> CREATOR = new com.google.firebase.auth.f0(25);
}
