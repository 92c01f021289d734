package com.example.aiims_rx_creation.model;

/**
 * Plain holder for four strings.
 */
public final class FourTextPair {
    public String first;
    public String second;
    public String third;
    public String fourth;

    // Named fields that the parsing listeners set and the adapters read.
    public String episodeCode;
    public String visitDate;
    public String unitName;
    public String visitNo;
}
