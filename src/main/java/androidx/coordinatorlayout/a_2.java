/*
 * Integer constants, one per coordinator layout attribute name, such as anchor, behavior and
 * keyline. Because they are static final ints, the compiler copies them into any class that
 * references them.
 */
package androidx.coordinatorlayout;

public abstract class a_2 {
    public static final int coordinatorLayoutStyle = 2130968965;
    public static final int keylines = 2130969323;
    public static final int layout_anchor = 2130969343;
    public static final int layout_anchorGravity = 2130969344;
    public static final int layout_behavior = 2130969345;
    public static final int layout_dodgeInsetEdges = 2130969394;
    public static final int layout_insetEdge = 2130969407;
    public static final int layout_keyline = 2130969408;
    public static final int statusBarBackground = 2130969880;
}
