/*
 * Plain mutable holder of four public String fields, with no methods.
 */
package com.example.aiims_rx_creation.model;

public final class FourTextPair {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
