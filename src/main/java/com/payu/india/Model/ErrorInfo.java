/*
 * Carries an error's message, causes, retry delay and status code across a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new com.google.firebase.auth.f0(18);
    public String message;
    public ArrayList causes;
    public int retryAfter;
    public int statusCode;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // statusCode is written before causes, and retryAfter comes last, which differs from the
        // declaration order; the reading side must follow this write order.
        dest.writeInt(this.statusCode);
        dest.writeStringList(this.causes);
        dest.writeInt(this.retryAfter);
    }
}
