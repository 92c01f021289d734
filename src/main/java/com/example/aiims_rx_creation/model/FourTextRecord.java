package com.example.aiims_rx_creation.model;

/**
 * Plain holder for four strings.
 */
public final class FourTextRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;

    // The same values under the names the PDF click handler (ClickRouter) reads.
    public String requisitionNo;
    // The report date (second) under the name the date sort (streamsharing.a_2) reads.
    public String reportDate;
}
