/*
 * Static integer constants, one per card view colour name, with values rising by one in
 * declaration order.
 */
package androidx.cardview;

public abstract class b {
    public static final int cardview_dark_background = 2131099716;
    public static final int cardview_light_background = 2131099717;
    public static final int cardview_shadow_end_color = 2131099718;
    public static final int cardview_shadow_start_color = 2131099719;
}
