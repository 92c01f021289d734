/*
 * Holds a catalog's id, name, count, filters, item list and description as public fields with
 * setters, and flattens them into a Parcel in a fixed order so that a reader can rebuild them
 * field by field.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data holder class for a catalog
 */
public final class Catalog implements Parcelable {

    public String id;

    public String name;
    public int count;
    public PaymentFilters filters;
    public List  items;
    public String description;

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Identification of the catalog object
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final void setFilters(PaymentFilters filters) {
        this.filters = filters;
    }

    /**
     * The caller's list reference is stored as given, so later changes to that list show through
     * items.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {

        // The write order is id, name, count, filters, items, description, and any reader must
        // consume the fields in this same order.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeInt(this.count);
        // writeParcelable records the filters' class name before its contents, and a null filters
        // is written as a null marker.
        out.writeParcelable(this.filters, flags);
        // writeList tags each element with its type, so items may mix supported types; an element
        // that Parcel cannot write throws at runtime.
        out.writeList(this.items);
        out.writeString(this.description);

    }

    public static final Creator<Catalog> CREATOR = new com.google.firebase.auth.f0(27);


}
