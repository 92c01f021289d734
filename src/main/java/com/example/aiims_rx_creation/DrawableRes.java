/*
 * Holds a table of named int constants for drawables in an abstract class that is never
 * instantiated and has no behaviour; callers read the fields statically. Being compile-time
 * constants, the values are copied into each calling class at compile time, so editing one here
 * changes nothing until those classes are recompiled.
 */
package com.example.aiims_rx_creation;

public abstract class DrawableRes {
    public static final int about = 2131230893;
    public static final int aiims_logo = 2131230897;
    public static final int alertview_cornor_radius = 2131230899;
    public static final int arrow_back_black = 2131230913;
    /**
     * arrow_back_black and back_arrow are separate fields with different values; swapping one for
     * the other changes which value a caller gets.
     */
    public static final int back_arrow = 2131230924;
    public static final int barcode_scanner = 2131230940;
    public static final int baseline_account_circle_24 = 2131230941;
    public static final int baseline_add_circle_outline_24 = 2131230943;
    public static final int baseline_check_circle_outline_24 = 2131230946;
    public static final int baseline_close_24 = 2131230948;
    public static final int baseline_content_copy_24 = 2131230949;
    public static final int baseline_home_filled_24 = 2131230951;
    public static final int baseline_share_24 = 2131230959;
    /**
     * blank_button, button and buttonblank are three distinct constants despite the overlapping
     * names.
     */
    public static final int blank_button = 2131230971;
    public static final int blue_circle_bg = 2131230974;
    public static final int bmw_dialog_background = 2131230975;
    /**
     * bmw_dialog_background and bmw_edittext_background are distinct from the rounded_ and
     * edittext_ backgrounds further down, each with its own value.
     */
    public static final int bmw_edittext_background = 2131230976;
    public static final int border = 2131230977;
    public static final int border_black = 2131230978;
    /**
     * Names keep their own spellings, such as cornor in bottom_left_cornor_radius beside corner in
     * bottom_right_corner_radius, and code must use them exactly as declared.
     */
    public static final int bottom_corners_rounded = 2131230979;
    public static final int bottom_left_cornor_radius = 2131230980;
    public static final int bottom_right_corner_radius = 2131230981;
    public static final int bottom_sheet_background = 2131230982;
    public static final int bottomsheet_custom = 2131230983;
    public static final int bottomsheet_otp = 2131230984;
    public static final int btn_old_dr_desk = 2131230991;
    public static final int building = 2131230996;
    public static final int button = 2131230997;
    public static final int button_add = 2131230999;
    public static final int button_background_rx = 2131231001;
    public static final int button_clear = 2131231003;
    public static final int buttonblank = 2131231008;
    public static final int calendar = 2131231010;
    public static final int cancel = 2131231016;
    public static final int cardview_background = 2131231022;
    public static final int circle = 2131231061;
    public static final int circle_background = 2131231062;
    /**
     * close_black, close_rx, cancel and baseline_close_24 each hold a different value.
     */
    public static final int close_black = 2131231070;
    public static final int close_rx = 2131231072;
    public static final int copy_content = 2131231096;
    public static final int cornor_radius = 2131231097;
    /**
     * delete_vector, ic_thrash_bin, outline_delete_24 and yellow_bin are four separate constants
     * with their own values.
     */
    public static final int delete_vector = 2131231116;
    public static final int dialoge_image = 2131231125;
    public static final int dropdown = 2131231134;
    public static final int edit_image = 2131231139;
    public static final int edittext_alertview_layout = 2131231141;
    public static final int edittext_background = 2131231142;
    public static final int edittext_purple_border = 2131231145;
    public static final int eye = 2131231239;
    public static final int filterlist = 2131231243;
    public static final int garbage_stored = 2131231249;
    public static final int hidden = 2131231310;
    public static final int horizontal_line = 2131231315;
    public static final int ic_arrow_right = 2131231332;
    public static final int ic_launcher_background = 2131231401;
    public static final int ic_launcher_foreground = 2131231402;
    /**
     * ic_logout and logout are two fields with different values.
     */
    public static final int ic_logout = 2131231405;
    public static final int ic_thrash_bin = 2131231458;
    public static final int ic_warning = 2131231469;
    public static final int line = 2131231504;
    public static final int line_gradient = 2131231505;
    public static final int location_icon = 2131231507;
    public static final int logout = 2131231509;
    public static final int orange_button = 2131231631;
    public static final int outline_arrow_circle_right_24 = 2131231636;
    public static final int outline_circle_24 = 2131231637;
    public static final int outline_circle_purple = 2131231638;
    public static final int outline_delete_24 = 2131231639;
    public static final int outline_edit_24 = 2131231640;
    public static final int outline_remove_24 = 2131231641;
    public static final int pdf = 2131231897;
    public static final int profile_icon_purple = 2131231905;
    public static final int progress_dialog = 2131231906;
    public static final int rounded_dialog_background = 2131231937;
    public static final int rounded_edittext_background = 2131231939;
    public static final int save = 2131231964;
    public static final int search_icon = 2131231976;
    /**
     * share_icon and baseline_share_24 differ, as do copy_content and baseline_content_copy_24.
     */
    public static final int share_icon = 2131231992;
    public static final int small_circle_background = 2131231997;
    public static final int stethoscope = 2131232014;
    public static final int successicon = 2131232017;
    public static final int toolbar_background = 2131232040;
    public static final int translate = 2131232047;
    public static final int vector_dashboard = 2131232080;
    public static final int white_circle_bg = 2131232096;
    public static final int yellow_bin = 2131232098;
    /**
     * yellow_circle_bg, blue_circle_bg and white_circle_bg are three separate background
     * constants, distinct again from circle, circle_background and small_circle_background.
     */
    public static final int yellow_circle_bg = 2131232099;
}
