package com.example.aiims_rx_creation.model;

/**
 * Plain holder for five strings.
 */
public final class FiveTextRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    // Named fields that the parsing listeners set and the adapters read.
    public String deptName;
    public String episodeCode;
    public String unitName;
    public String visitDate;
    public String visitNo;
}
