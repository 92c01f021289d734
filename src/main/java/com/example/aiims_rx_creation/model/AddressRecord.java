/*
 * Plain mutable holder of three public String fields, with no methods.
 */
package com.example.aiims_rx_creation.model;

public final class AddressRecord {
    public String first;
    public String second;
    public String third;
}
