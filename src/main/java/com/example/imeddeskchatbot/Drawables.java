package com.example.imeddeskchatbot;

/**
 * Fixed int ids for drawable resources, held as constants instead of being looked up at run time.
 * Each value is valid only while it matches the id that the app's resources give to the same name.
 * The abstract modifier keeps the class from being instantiated.
 */
public abstract class Drawables {
    /**
     * Entries run in ascending value order, which matches their alphabetical name order; keeping
     * new entries in that order makes a duplicated or misplaced id easy to spot.
     */
    public static final int add_new_rounded = 2131230894;
    public static final int alertview_cornor_radius = 2131230899;
    public static final int back = 2131230922;
    public static final int baseline_arrow_back_24 = 2131230944;
    public static final int baseline_cancel_24 = 2131230945;
    public static final int baseline_circle_24 = 2131230947;
    public static final int baseline_format_list_bulleted_24 = 2131230950;
    public static final int baseline_keyboard_24 = 2131230952;
    public static final int baseline_keyboard_arrow_right_24 = 2131230953;
    public static final int baseline_list_alt_24 = 2131230954;
    public static final int baseline_pause_24 = 2131230957;
    public static final int baseline_play_arrow_24 = 2131230958;
    public static final int baseline_stop_24 = 2131230960;
    public static final int baseline_thumb_down_24 = 2131230961;
    public static final int baseline_thumb_up_24 = 2131230962;
    public static final int baseline_translate_24 = 2131230963;
    public static final int bottom_sheet_background = 2131230982;
    public static final int bottomsheet_radius_border = 2131230985;
    public static final int button_circle = 2131231002;
    public static final int button_recyclerview_layout = 2131231004;
    public static final int button_shape_no_fill = 2131231006;
    public static final int button_shape_no_fill_white = 2131231007;
    public static final int chevron_forward = 2131231060;
    public static final int circular_button = 2131231065;
    public static final int custom_dialog_background = 2131231106;
    public static final int ic_audio_delete = 2131231334;
    public static final int ic_gallery_icon = 2131231386;
    /**
     * This shares its name with Colors.ic_launcher_background but holds a different value
     * (2131231401 against 2131099891), so a call site must use the constant from the class
     * matching the resource type it expects.
     */
    public static final int ic_launcher_background = 2131231401;
    public static final int ic_launcher_foreground = 2131231402;
    public static final int ic_mic = 2131231410;
    public static final int ic_mic_black_24dp = 2131231411;
    public static final int ic_mic_black_off = 2131231412;
    public static final int ic_mic_two = 2131231414;
    public static final int ic_play_record = 2131231437;
    public static final int ic_send_circle = 2131231452;
    public static final int ic_start_record = 2131231454;
    public static final int ic_stop_play = 2131231455;
    public static final int ic_stop_record = 2131231456;
    public static final int message_received = 2131231550;
    public static final int message_sent = 2131231551;
    /**
     * mic and mic_image are separate ids from the ic_mic family above (2131231552 against
     * 2131231410), even though the names differ only by prefix or suffix.
     */
    public static final int mic = 2131231552;
    public static final int mic_image = 2131231554;
    public static final int ok_button = 2131231627;
    public static final int onesideradius = 2131231629;
    public static final int outline_circle_24 = 2131231637;
    public static final int outline_send_white_24dp = 2131231642;
    public static final int robot = 2131231928;
    public static final int robot_msg_background = 2131231929;
    public static final int round_textview_background = 2131231931;
    public static final int rounded_corner = 2131231935;
    public static final int rounded_cornor_with_border = 2131231936;
    public static final int rounded_message_background = 2131231943;
    public static final int rounded_robot = 2131231944;
    public static final int selected_button = 2131231977;
    public static final int smart_toy = 2131231998;
    public static final int typing = 2131232050;
    public static final int unslected_button = 2131232072;
    public static final int wpbackdemo = 2131232097;
}
