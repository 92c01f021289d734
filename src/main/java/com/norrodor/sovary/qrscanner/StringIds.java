/*
 * Int constants for string ids, in an abstract class reached by static access; as static final
 * literals they are inlined into callers at compile time.
 */
package com.norrodor.sovary.qrscanner;

public abstract class StringIds {
    /**
     * Values increase strictly down the list, with the capitalised names first, so no two names
     * share a value.
     */
    public static final int Abha_suffix = 2132017152;
    public static final int PrivacyandPolicy = 2132017156;
    public static final int PrivacyandPolicy2 = 2132017157;
    /**
     * TermsCondition and TermsConditions differ only by a final s yet hold 2132017158 and
     * 2132017159, and PrivacyandPolicy and PrivacyandPolicy2 likewise differ; Java matches names
     * exactly, so a near-miss name picks a different id.
     */
    public static final int TermsCondition = 2132017158;
    public static final int TermsConditions = 2132017159;
    public static final int about_me = 2132017196;
    public static final int action_sign_in = 2132017233;
    public static final int action_sign_in_short = 2132017234;
    public static final int allow_manual_input = 2132017242;

    public static final int app_name = 2132017261;

    public static final int barcode_result = 2132017271;
    public static final int contact = 2132017502;
    public static final int error_app_name_unavailable = 2132017564;
    public static final int error_camera_permission_not_granted = 2132017566;
    public static final int error_default_message = 2132017567;
    public static final int error_scanner_cancelled = 2132017580;
    public static final int invalid_password = 2132017755;
    public static final int invalid_username = 2132017756;
    public static final int job_success = 2132017759;
    public static final int login_failed = 2132017775;
    public static final int my_desc = 2132017930;
    public static final int prompt_email = 2132018457;
    public static final int prompt_password = 2132018458;
    public static final int ratings = 2132018464;
    public static final int samplereview = 2132018491;
    public static final int scan_barcode_button = 2132018495;
    public static final int skills = 2132018527;
    public static final int terms_and_Condition_Abha_html = 2132018564;
    public static final int terms_and_Condition_Adhar_html = 2132018565;
    public static final int title_activity_abha_address = 2132018572;
    public static final int ui_ux_designer = 2132018604;

    public static final int welcome = 2132018637;

}
