package com.payu.india.Model;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * Data holder class representing the response of a transaction
 */
public final class PaymentResponse extends BaseResponse {

    /**
     * Transaction response fields, parcelled in the order shown in writeToParcel.
     */
    public String txnId;

    public ArrayList errors;

    public String status;
    public String message;
    public String errorCode;

    public String paymentId;
    public boolean isSuccess;

    /**
     *
     * @param paymentId payuId associated with a transaction
     */
    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * @param isSuccess True for a success response
     */
    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }


    /**
     * @param transactionId Id of the transaction
     */
    public void setTxnId(String transactionId) {
        txnId = transactionId;
    }

    /**
     * @param arrayList List of errors
     */
    public final void setErrors(ArrayList arrayList) {
        errors = arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.txnId);
        out.writeString(this.status);
        out.writeString(this.message);
        out.writeString(this.errorCode);
        out.writeString(this.paymentId);
        // The boolean travels as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (isSuccess ? 1 : 0));
        // errors goes last as a typed list, so its elements are expected to be Parcelable.
        out.writeTypedList(errors);
    }

    public static final Creator<PaymentResponse> CREATOR = new ModelCreator(21);




}
