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

    // The same values under the names the PDF click handler (ClickRouter) reads.
    public String visitNo;
    public String episodeCode;
}
