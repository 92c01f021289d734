/*
 * Defines a fixed set of named int constants so other code can refer to each numeric value by name
 * instead of by literal. The class has no state, methods or constructor of its own. Every member
 * is a public static final int with a literal initializer, so each is a compile-time constant that
 * the Java compiler copies into any class that reads it. Callers therefore keep the values they
 * were compiled with, and a changed value here takes effect only after those callers are rebuilt.
 */
package com.minomex;

/**
 * Declared abstract so it cannot be instantiated; it is used only through its static fields.
 */
public abstract class DrawableResources
{
    /**
     * These first five entries sit apart from the long run below, and their values interleave with
     * it: 2131230833 falls between abc_ic_ab_back_material at 2131230832 and abc_ic_clear_material
     * at 2131230834. Declaration order therefore says nothing about value order.
     */
    public static final int abc_action_bar_item_background_material = 2131230812;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230833;
    public static final int abc_tab_indicator_material = 2131230878;
    /**
     * The off and on pair hold adjacent values, 2131231465 and 2131231466, but nothing here ties
     * one to the other, so code should name each constant rather than add 1.
     */
    public static final int ic_visibility_off = 2131231465;
    public static final int ic_visibility_on = 2131231466;
    /**
     * From here the values mostly ascend with the declarations, but the sequence has gaps.
     * abc_btn_check_material is 2131230814 and the next entry is 2131230816, skipping 2131230815,
     * so arithmetic on one constant does not reliably yield a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230811;
    public static final int abc_btn_borderless_material = 2131230813;
    public static final int abc_btn_check_material = 2131230814;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230816;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230817;
    public static final int abc_btn_colored_material = 2131230818;
    public static final int abc_btn_default_mtrl_shape = 2131230819;
    public static final int abc_btn_radio_material = 2131230820;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230823;
    /**
     * Each value differs from every other one. That matters wherever these constants serve as
     * switch case labels, since two equal labels in one switch do not compile.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230824;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230825;
    public static final int abc_cab_background_internal_bg = 2131230826;
    public static final int abc_cab_background_top_material = 2131230827;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230828;
    public static final int abc_control_background_material = 2131230829;
    public static final int abc_dialog_material_background = 2131230830;
    public static final int abc_edit_text_material = 2131230831;
    public static final int abc_ic_ab_back_material = 2131230832;
    public static final int abc_ic_clear_material = 2131230834;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230835;
    public static final int abc_ic_go_search_api_material = 2131230836;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230837;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230838;
    public static final int abc_ic_menu_overflow_material = 2131230839;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230840;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230841;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230842;
    public static final int abc_ic_search_api_material = 2131230843;
    public static final int abc_ic_voice_search_api_material = 2131230844;
    public static final int abc_item_background_holo_dark = 2131230845;
    public static final int abc_item_background_holo_light = 2131230846;
    /**
     * abc_list_divider_mtrl_alpha is 2131230848 while abc_item_background_holo_light is
     * 2131230846, another skipped value.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230848;
    public static final int abc_list_focused_holo = 2131230849;
    public static final int abc_list_longpressed_holo = 2131230850;
    public static final int abc_list_pressed_holo_dark = 2131230851;
    public static final int abc_list_pressed_holo_light = 2131230852;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230853;
    public static final int abc_list_selector_background_transition_holo_light = 2131230854;
    public static final int abc_list_selector_disabled_holo_dark = 2131230855;
    public static final int abc_list_selector_disabled_holo_light = 2131230856;
    public static final int abc_list_selector_holo_dark = 2131230857;
    public static final int abc_list_selector_holo_light = 2131230858;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230859;
    public static final int abc_popup_background_mtrl_mult = 2131230860;
    public static final int abc_ratingbar_indicator_material = 2131230861;
    public static final int abc_ratingbar_material = 2131230862;
    public static final int abc_ratingbar_small_material = 2131230863;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230864;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230865;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230866;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230867;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230868;
    public static final int abc_seekbar_thumb_material = 2131230869;
    public static final int abc_seekbar_tick_mark_material = 2131230870;
    public static final int abc_seekbar_track_material = 2131230871;
    public static final int abc_spinner_mtrl_am_alpha = 2131230872;
    public static final int abc_spinner_textfield_background_material = 2131230873;
    /**
     * The run jumps here from 2131230873 to 2131230876, and the entries below keep skipping values
     * up to 2131230889.
     */
    public static final int abc_switch_thumb_material = 2131230876;
    public static final int abc_switch_track_mtrl_alpha = 2131230877;
    public static final int abc_text_cursor_material = 2131230880;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230884;
    public static final int abc_textfield_default_mtrl_alpha = 2131230885;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230886;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230887;
    public static final int abc_textfield_search_material = 2131230888;
    public static final int abc_vector_test = 2131230889;
    /**
     * A second block starts far above the first, at 2131231613; within it 2131231614 and
     * 2131231622 are skipped.
     */
    public static final int notification_action_background = 2131231613;
    public static final int notification_bg = 2131231615;
    public static final int notification_bg_low = 2131231616;
    public static final int notification_bg_low_normal = 2131231617;
    public static final int notification_bg_low_pressed = 2131231618;
    public static final int notification_bg_normal = 2131231619;
    public static final int notification_bg_normal_pressed = 2131231620;
    public static final int notification_icon_background = 2131231621;
    public static final int notification_template_icon_bg = 2131231623;
    public static final int notification_template_icon_low_bg = 2131231624;
    public static final int notification_tile_bg = 2131231625;
    public static final int notify_panel_notification_icon_bg = 2131231626;
    /**
     * This last pair holds the two largest values in the class, 2131232042 and 2131232043.
     */
    public static final int tooltip_frame_dark = 2131232042;
    public static final int tooltip_frame_light = 2131232043;
}
