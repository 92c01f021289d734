/*
 * Groups the payment parameters, the extra parameters and an offer list so they can travel
 * together through a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentBundle implements Parcelable {

    public com.payu.paymentparamhelper.e payuParams;
    public com.payu.paymentparamhelper.g extraParams;
    public ArrayList offerList;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The wire order is payuParams, offerList, extraParams, which differs from the field
        // order, so a reader must follow this write order.
        out.writeParcelable(this.payuParams, flags);
        out.writeTypedList(offerList);
        out.writeParcelable(this.extraParams, flags);

    }

    public static final Creator<PaymentBundle> CREATOR = new ModelCreator(15);
}
