/*
 * Integer constants for core attribute names, mostly font and font provider settings, kept in
 * alphabetical order with ascending values.
 */
package androidx.core;

public abstract class a_2 {
    public static final int alpha = 2130968633;
    public static final int font = 2130969171;
    /**
     * The seven fontProvider entries run consecutively from 2130969173 to 2130969179, and
     * fontStyle, fontVariationSettings and fontWeight continue that sequence.
     */
    public static final int fontProviderAuthority = 2130969173;
    public static final int fontProviderCerts = 2130969174;
    public static final int fontProviderFetchStrategy = 2130969175;
    public static final int fontProviderFetchTimeout = 2130969176;
    public static final int fontProviderPackage = 2130969177;
    public static final int fontProviderQuery = 2130969178;
    public static final int fontProviderSystemFontFamily = 2130969179;
    public static final int fontStyle = 2130969180;
    public static final int fontVariationSettings = 2130969181;
    public static final int fontWeight = 2130969182;
    public static final int lStar = 2130969324;
    public static final int nestedScrollViewStyle = 2130969622;
    public static final int queryPatterns = 2130969716;
    public static final int shortcutMatchRequired = 2130969798;
    public static final int ttcIndex = 2130970111;
}
