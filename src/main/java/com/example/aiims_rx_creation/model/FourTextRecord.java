package com.example.aiims_rx_creation.model;

/**
 * Plain holder for four strings.
 */
public final class FourTextRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;

    // Named fields that the parsing listeners set and the adapters read.
    public String reportDate;
    public String reqDNo;
    public String status;
    public String testName;
    public String requisitionNo;
}
