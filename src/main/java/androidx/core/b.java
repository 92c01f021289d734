/*
 * Integer constants named for compat button and notification sizes, paddings and margins, sorted
 * by name in two runs of consecutive values.
 */
package androidx.core;

public abstract class b {
    /**
     * The seven compat entries hold consecutive values from 2131165289 to 2131165295. Compile-time
     * constants are copied into the classes that reference them, so a changed value only takes
     * effect once those classes are rebuilt.
     */
    public static final int compat_button_inset_horizontal_material = 2131165289;
    public static final int compat_button_inset_vertical_material = 2131165290;
    public static final int compat_button_padding_horizontal_material = 2131165291;
    public static final int compat_button_padding_vertical_material = 2131165292;
    public static final int compat_control_corner_material = 2131165293;
    public static final int compat_notification_large_icon_max_height = 2131165294;
    public static final int compat_notification_large_icon_max_width = 2131165295;
    /**
     * The fifteen notification entries run in name order from 2131166127 to 2131166141, separate
     * from the compat run.
     */
    public static final int notification_action_icon_size = 2131166127;
    public static final int notification_action_text_size = 2131166128;
    public static final int notification_big_circle_margin = 2131166129;
    public static final int notification_content_margin_start = 2131166130;
    public static final int notification_large_icon_height = 2131166131;
    public static final int notification_large_icon_width = 2131166132;
    public static final int notification_main_column_padding_top = 2131166133;
    public static final int notification_media_narrow_margin = 2131166134;
    public static final int notification_right_icon_size = 2131166135;
    public static final int notification_right_side_padding_top = 2131166136;
    public static final int notification_small_icon_background_padding = 2131166137;
    public static final int notification_small_icon_size_as_large = 2131166138;
    public static final int notification_subtext_size = 2131166139;
    public static final int notification_top_pad = 2131166140;
    public static final int notification_top_pad_large_text = 2131166141;
}
