/*
 * Int constants for layout ids, read statically from an abstract class; ResponseScreenActivity
 * passes activity_response_screen to setContentView. As compile-time constants they are copied
 * into callers when those are compiled, so edited values reach only recompiled code.
 */
package com.norrodor.sovary.qrscanner;

public abstract class LayoutIds {
    /**
     * Names ending in 2, such as this one and activity_show_abha_address2, are distinct constants
     * with their own values, separate from the entries without the digit.
     */
    public static final int activity_abha_address_login2 = 2131558441;

    public static final int activity_abha_card = 2131558442;

    public static final int activity_abha_registration = 2131558443;
    public static final int activity_abha_registration_response = 2131558444;
    public static final int activity_adhar_with_profile = 2131558446;
    public static final int activity_create_abha_address_with_abha_number = 2131558463;
    public static final int activity_create_abha_with_mobile_no_login = 2131558464;
    public static final int activity_create_abhaactivity = 2131558465;
    public static final int activity_create_phr_address = 2131558467;
    public static final int activity_create_profile = 2131558468;
    public static final int activity_edit_abha_profile = 2131558481;
    public static final int activity_link_abhanumber = 2131558499;
    public static final int activity_login_otp_with_abha_number = 2131558503;
    public static final int activity_login_otp_with_mobile_no = 2131558504;
    public static final int activity_login_with_abhaaddress = 2131558505;
    public static final int activity_login_with_mobile = 2131558506;
    public static final int activity_login_with_otp = 2131558507;
    public static final int activity_main = 2131558508;
    public static final int activity_phr_address_suggestion = 2131558534;
    public static final int activity_privacy_policy = 2131558537;
    public static final int activity_profile = 2131558538;
    public static final int activity_response_abha_address_creation = 2131558544;
    /**
     * The layout loaded with this id must hold views with ids ViewIds.Success and
     * ViewIds.materialSuccess that are a TextView and a Button, or ResponseScreenActivity's
     * onCreate throws.
     */
    public static final int activity_response_screen = 2131558545;
    public static final int activity_result = 2131558546;
    public static final int activity_select_abha_address = 2131558549;
    public static final int activity_show_abha_address = 2131558551;
    public static final int activity_show_abha_address2 = 2131558552;
    public static final int activity_simple_scanner = 2131558553;
    public static final int activity_terms_and_conditions = 2131558564;
    public static final int activity_varification = 2131558570;
    public static final int activity_verify_otp_with_abha_number = 2131558571;

    /**
     * Shares its name with DrawableIds.file_paths but holds 2131558709, a different value.
     */
    public static final int file_paths = 2131558709;
}
