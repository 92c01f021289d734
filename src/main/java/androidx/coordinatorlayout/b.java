/*
 * Holds a single integer constant for the coordinator layout widget style.
 */
package androidx.coordinatorlayout;

public abstract class b {
    public static final int Widget_Support_CoordinatorLayout = 2132084014;
}
