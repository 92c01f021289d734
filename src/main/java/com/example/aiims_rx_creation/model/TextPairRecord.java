/*
 * Two public String fields in a plain mutable holder, nothing more.
 */
package com.example.aiims_rx_creation.model;

public final class TextPairRecord {
    public String first;
    public String second;
}
