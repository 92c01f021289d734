/*
 * Holds the values for one transaction, namely key, txnId, productInfo, firstName, email, phone,
 * surl, furl and the udf fields, behind plain setters, and writes them to a Parcel as strings in a
 * fixed order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data holder class that wraps up parameters for a transaction.
 */
public final class PaymentInfo implements Parcelable {

    /**
     * The fields are public, so callers may assign them directly instead of using the setters, and
     * both paths leave the object in the same state.
     */
    public String key;
    public String txnId;
    public String productInfo;
    public String firstName;
    public String email;
    public String phone;
    public String surl;
    public String furl;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;

    /**
     * Each setter only replaces its field, with no trimming or checks, so empty or null values are
     * kept exactly as given.
     */
    public void setUdf3(String value) {
        this.udf3 = value;
    }
    public void setUdf1(String value) {
        this.udf1 = value;
    }
    public void setUdf2(String value) {
        this.udf2 = value;
    }
    public void setUdf4(String value) {
        this.udf4 = value;
    }

    /**
     * Set the value for key parameter of the transaction
     */
    public void setKey(String value) {
        this.key = value;
    }

    public void setTxnId(String value) {
        this.txnId = value;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }
    public void setSurl(String surl) {
        this.surl = surl;
    }
    public void setFurl(String furl) {
        this.furl = furl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, so a field that was never set goes out as null and stays null
        // after the round trip; the reader must take the strings in this exact order.
        out.writeString(this.key);
        out.writeString(this.txnId);
        out.writeString(this.productInfo);
        out.writeString(this.firstName);
        out.writeString(this.email);
        out.writeString(this.phone);
        out.writeString(this.surl);
        out.writeString(this.furl);
        out.writeString(this.udf1);
        out.writeString(this.udf2);
        out.writeString(this.udf3);
        out.writeString(this.udf5);

    }

    public static final Creator<PaymentInfo> CREATOR = new ModelCreator(18);

}
