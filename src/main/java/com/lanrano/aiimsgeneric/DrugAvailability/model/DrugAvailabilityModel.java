/*
 * Immutable drug entry; quantity is kept as text and shown exactly as received.
 */
package com.lanrano.aiimsgeneric.DrugAvailability.model;

public final class DrugAvailabilityModel {
    public final String name;
    public final String quantity;

    public DrugAvailabilityModel(String name, String quantity) {
        this.name = name;
        this.quantity = quantity;
    }
}
