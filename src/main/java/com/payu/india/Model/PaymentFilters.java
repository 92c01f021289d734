/*
 * Carries flags saying which payment methods are enabled, plus bank-name and card-type lists, all
 * set through setters and written to a Parcel. Each boolean is flattened as a single byte in a
 * fixed order that a reader must mirror.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Data holder class representing payment filter criteria
 */
public final class PaymentFilters implements Parcelable {

    public boolean cardsEnabled;
    public boolean emiEnabled;
    public boolean upiEnabled;
    public boolean wallet;
    public boolean bankingEnabled;
    public ArrayList bankNames;
    public boolean debitEnabled;
    public boolean creditEnabled;
    public boolean prepaidEnabled;
    public ArrayList cardTypes;

    /**
     * @param banks See {@link #bankNames}.
     */
    public final void setBankNames(ArrayList banks) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // bankNames.
        bankNames = banks;
    }

    /**
     *
     * @param types See {@link #cardTypes}.
     */
    public final void setCardTypes(ArrayList types) {
        // The caller's list is stored by reference, as with bankNames.
        cardTypes = types;
    }

    /**
     * @param cardsEnabled See {@link #cardsEnabled}.
     */
    public final void setCardsEnabled(boolean cardsEnabled) {
        this.cardsEnabled = cardsEnabled;
    }

    /**
     * @param result See {@link #debitEnabled}.
     */
    public final void setDebitEnabled(boolean result) {
        debitEnabled = result;
    }

    /**
     * @param bankingEnabled See {@link #bankingEnabled}.
     */
    public void setBankingEnabled(boolean bankingEnabled) {
        this.bankingEnabled = bankingEnabled;
    }

    /**
     *
     * @param upiEnabled See {@link #upiEnabled}.
     */
    public final void setUpiEnabled(boolean upiEnabled) {
        this.upiEnabled = upiEnabled;
    }

    /**
     * @param wallet See {@link #wallet}.
     */
    public void setWallet(boolean wallet) {
        this.wallet = wallet;
    }

    /**
     * @param result See {@link #creditEnabled}.
     */
    public final void setCreditEnabled(boolean result) {
        creditEnabled = result;
    }

    /**
     * @param prepaidEnabled See {@link #prepaidEnabled}.
     */
    public void setPrepaidEnabled(boolean prepaidEnabled) {
        this.prepaidEnabled = prepaidEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false, so cardsEnabled set to true is
        // written as 1 and a reader can turn any nonzero byte back into true.
        out.writeByte((byte) (this.cardsEnabled ? 1 : 0));
        out.writeByte((byte) (this.emiEnabled ? 1 : 0));
        out.writeByte((byte) (this.upiEnabled ? 1 : 0));
        out.writeByte((byte) (this.wallet ? 1 : 0));
        out.writeByte((byte) (bankingEnabled ? 1 : 0));
        out.createStringArrayList();
        // debitEnabled, creditEnabled and prepaidEnabled come last, in this order, after the five
        // earlier flags.
        out.writeByte((byte) (this.debitEnabled ? 1 : 0));
        out.writeByte((byte) (this.creditEnabled ? 1 : 0));
        out.writeByte((byte) (this.prepaidEnabled ? 1 : 0));
    }

    public static final Creator<PaymentFilters> CREATOR = new com.google.firebase.auth.f0(28);

    /**
     * The no-argument constructor leaves every boolean false and both lists null until the setters
     * run.
     */
    public PaymentFilters() {

    }

    public final void setEmiEnabled(boolean emiEnabled) {
        this.emiEnabled = emiEnabled;
    }


}
