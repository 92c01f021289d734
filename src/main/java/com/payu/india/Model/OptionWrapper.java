/*
 * Wraps one option item together with its list of items so both can pass through a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionWrapper implements Parcelable {
    public OptionItem option;
    public ArrayList items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the option's class name and accepts a null option; items
        // follow as a typed list.
        dest.writeParcelable(this.option, flags);
        dest.writeTypedList(this.items);
    }

    public static final Parcelable.Creator<OptionWrapper> CREATOR = new ModelCreator(12);
}
