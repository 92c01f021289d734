/*
 * Named int constants for drawable ids, held in an abstract class so they are reached statically
 * and the class cannot be instantiated directly. Each is a static final int set from a literal, so
 * Java inlines the value into every class that reads it, and a changed number takes effect only in
 * code recompiled against it.
 */
package com.norrodor.sovary.qrscanner;

public abstract class DrawableIds {
    /**
     * Values rise strictly down the list in the same order as the names, so each int maps back to
     * exactly one name in this class.
     */
    public static final int abdm_edit = 2131230890;
    public static final int android = 2131230910;
    public static final int button_abha = 2131230998;
    public static final int circle_background = 2131231062;
    public static final int circleyellowfil = 2131231063;
    public static final int circular = 2131231064;
    public static final int circular_grey_bordersolid = 2131231066;
    public static final int circularbordersolid = 2131231067;
    public static final int close_icon = 2131231071;
    public static final int edit_text_sbx_image_foreground = 2131231140;
    public static final int edittext_bg = 2131231144;
    /**
     * DrawableIds.file_paths is 2131231242 while LayoutIds.file_paths is 2131558709, so the
     * qualifying class decides which value a caller gets.
     */
    public static final int file_paths = 2131231242;
    public static final int ic_arrow_back_24dp = 2131231326;
    public static final int ic_baseline_arrow_drop_down_24 = 2131231335;
    public static final int ic_baseline_person_24 = 2131231339;
    public static final int ic_baseline_photo_camera_24 = 2131231340;
    public static final int ic_bg = 2131231342;
    public static final int ic_call_24dp = 2131231346;
    public static final int ic_email_24dp = 2131231380;
    public static final int ic_launcher_background = 2131231401;
    public static final int ic_launcher_foreground = 2131231402;
    public static final int ic_location_24dp = 2131231403;
    public static final int ic_notifications_white_24dp = 2131231424;

    public static final int information = 2131231492;

    public static final int menu = 2131231547;
    public static final int pause_icon = 2131231648;
    public static final int person1 = 2131231898;
    public static final int playstore = 2131231902;
    /**
     * qrcode and qrcode1 are separate constants, 2131231908 and 2131231909; the trailing digit is
     * part of the name, not an index.
     */
    public static final int qrcode = 2131231908;
    public static final int qrcode1 = 2131231909;
    public static final int rounded_button = 2131231933;
    public static final int rounded_button_disable = 2131231934;
    public static final int rounded_edittext = 2131231938;
    public static final int sbx_edit = 2131231967;
    public static final int search = 2131231972;
    public static final int share = 2131231991;
    public static final int sound_gif = 2131232002;
    public static final int sound_gif3 = 2131232003;
    public static final int spinner_background = 2131232004;
    public static final int star = 2131232007;
    public static final int tick_icon = 2131232033;
    public static final int tickcircle = 2131232034;
    public static final int tickinsidecircle = 2131232035;
    public static final int token_name_background = 2131232039;
}
