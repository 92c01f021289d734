package com.lanrano.aiimsgeneric.Teleconsultency.model;

/**
 * An id/name pair of a screening drop-down (state, district or department); the spinner shows the name.
 */
public final class LocationItem {
    public final String code;
    public final String name;

    public LocationItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
