/*
 * Wraps a list of exception entries, with equality and hashing taken from the list and a readable
 * text form.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ExceptionValues {
    public final List values;

    public ExceptionValues(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionValues)) {
            return false;
        }

        // Uses the list's own equals, so two wrappers match when their lists hold equal elements
        // in the same order.
        return Intrinsics.areEqual(this.values, ((ExceptionValues) obj).values);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null list, because hashCode is called on it directly.
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Exception(values=" + this.values + ')';
    }
}
