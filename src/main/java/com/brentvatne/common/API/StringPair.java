/*
 * Immutable pair of two strings fixed at construction; either may be null.
 */
package com.brentvatne.common.API;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
