/*
 * Holds a single string, a, which toString labels "token"; equality and hashing depend only on
 * that field.
 */
package com.google.firebase.internal;

import com.th3rdwave.safeareacontext.h;

import java.util.Arrays;

public final class b {
    public String a;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof b)) {
            return false;
        }
        b other = (b) obj;
        // Compares the two a fields by delegating to h.f.
        return h.f(this.a, other.a);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes a one-element array, so a null a still hashes consistently: Arrays.hashCode gives
        // 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.a});
    }

    @Override // java.lang.Object
    public final String toString() {
        com.google.mlkit.common.internal.model.a_2 stringHelper = new com.google.mlkit.common.internal.model.a_2(this);
        stringHelper.l(this.a, "token");
        return stringHelper.toString();
    }
}
