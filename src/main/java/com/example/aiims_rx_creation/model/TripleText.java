/*
 * Mutable holder of three public String fields, with no behavior.
 */
package com.example.aiims_rx_creation.model;

public final class TripleText {
    public String first;
    public String second;
    public String third;
}
