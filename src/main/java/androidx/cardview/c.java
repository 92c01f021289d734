/*
 * Integer constants for card view style names, consecutive apart from the base entry.
 */
package androidx.cardview;

public abstract class c {
    public static final int Base_CardView = 2132082714;
    public static final int CardView = 2132082992;
    public static final int CardView_Dark = 2132082993;
    public static final int CardView_Light = 2132082994;
}
