/*
 * Holds a fixed table of named int constants for colours in an abstract class that is never
 * instantiated; callers read the fields statically. Each is a compile-time constant, so its value
 * is copied into calling code when that code is compiled, and a changed value takes effect only
 * after those callers are rebuilt.
 */
package com.example.aiims_rx_creation;

public abstract class ColorRes {
    public static final int Orange = 2131099648;
    public static final int aimms_heading = 2131099677;
    public static final int alertviewtext = 2131099678;
    public static final int black = 2131099692;
    public static final int blackDustbin = 2131099693;
    public static final int blackInnerDustbin = 2131099694;
    public static final int blue = 2131099695;
    public static final int blueDustbin = 2131099696;
    public static final int blueInnerDustbin = 2131099697;
    public static final int bright_purple = 2131099704;
    public static final int darkergray = 2131099777;
    public static final int darkgray = 2131099778;
    public static final int failed_color = 2131099837;
    public static final int gray = 2131099882;
    public static final int green = 2131099883;
    /**
     * light_ORANGE and light_Orange differ only in case and carry different values, so the exact
     * spelling picks the value.
     */
    public static final int light_ORANGE = 2131099896;
    public static final int light_Orange = 2131099897;
    public static final int light_purple = 2131099899;
    public static final int lightergray = 2131099901;
    public static final int lightgray = 2131099902;
    public static final int lights_purple = 2131099904;
    public static final int lite_color = 2131099906;
    public static final int part_success_color = 2131100617;
    public static final int pending_color = 2131100684;
    public static final int purple = 2131100694;
    public static final int red = 2131100699;
    public static final int redDustbin = 2131100702;
    public static final int redInnerDustbin = 2131100703;
    public static final int success_color = 2131100736;
    public static final int white = 2131100797;
    public static final int yellow = 2131100798;
    public static final int yellowInnerDustbin = 2131100799;
    /**
     * The yellow bin colour is spelled yellowdustbin in lower case, unlike blackDustbin,
     * blueDustbin and redDustbin, so writing yellowDustbin does not compile.
     */
    public static final int yellowdustbin = 2131100800;
}
