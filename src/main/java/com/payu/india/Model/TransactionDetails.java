/*
 * Carries the details of one transaction: payer contact, amount and discount, udf values,
 * validity, location, several NameValue item lists, delivery info and option groups. It
 * round-trips them through a Parcel. The Parcel constructor and writeToParcel must stay mirror
 * images, reading and writing the same values in the same order; a change to one side without the
 * other shifts every later field. ExtendedTransactionDetails builds on this constructor through
 * super(in).
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransactionDetails implements Parcelable {
    public static final Parcelable.Creator<TransactionDetails> CREATOR = new ModelCreator(2);

    public LocationDetails location;
    public double latitude;
    public double longitude;

    public String firstName;
    public String email;
    public String phone;
    public double amount;
    public String txnId;
    public String productInfo;
    public String udf1;
    public String udf2;
    public String udf3;

    public String paymentId;

    public double discount;

    public double accuracy;
    public String errorReason;
    public boolean isValid;
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public ArrayList tertiaryItems;
    public ArrayList quaternaryItems;
    public DeliveryInfo deliveryInfo;
    public ArrayList extraItems;
    public OptionGroups optionGroups;

    public TransactionDetails() {
    }

    public TransactionDetails(Parcel in) {
        this.txnId = in.readString();
        this.paymentId = in.readString();
        this.productInfo = in.readString();
        this.firstName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.amount = in.readDouble();
        this.discount = in.readDouble();
        this.udf1 = in.readString();
        this.udf2 = in.readString();
        this.udf3 = in.readString();
        // isValid comes back true for any non-zero byte; writeToParcel only ever stores 1 or 0.
        this.isValid = in.readByte() != 0;
        // writeParcelable stored the location's class name, so it is resolved here with the
        // LocationDetails class loader; a location written as null reads back as null.
        this.location = in.readParcelable(LocationDetails.class.getClassLoader());
        // Each item list is rebuilt with NameValue.CREATOR, so only NameValue elements round-trip;
        // a list written as null comes back null.
        this.primaryItems = in.createTypedArrayList(NameValue.CREATOR);
        this.secondaryItems = in.createTypedArrayList(NameValue.CREATOR);
        this.tertiaryItems = in.createTypedArrayList(NameValue.CREATOR);
        this.quaternaryItems = in.createTypedArrayList(NameValue.CREATOR);
        this.deliveryInfo = in.readParcelable(DeliveryInfo.class.getClassLoader());
        this.optionGroups = in.readParcelable(OptionGroups.class.getClassLoader());
        this.extraItems = in.createTypedArrayList(NameValue.CREATOR);
        // latitude, longitude and accuracy come after the lists rather than next to location,
        // matching the end of writeToParcel.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.accuracy = in.readDouble();
        this.errorReason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.txnId);
        dest.writeString(this.paymentId);
        dest.writeString(this.productInfo);
        dest.writeString(this.firstName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.discount);
        dest.writeString(this.udf1);
        dest.writeString(this.udf2);
        dest.writeString(this.udf3);
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.primaryItems);
        dest.writeTypedList(this.secondaryItems);
        dest.writeTypedList(this.tertiaryItems);
        dest.writeTypedList(this.quaternaryItems);
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.optionGroups, flags);
        dest.writeTypedList(this.extraItems);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.accuracy);
        dest.writeString(this.errorReason);
    }

}
