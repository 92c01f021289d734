/*
 * Two compile-time int constants, inlined into callers when those are compiled.
 */
package com.example.aiims_rx_creation;

public abstract class DimenRes {
    public static final int dropdown_margin = 2131165360;
    public static final int item_spacing = 2131165419;
}
