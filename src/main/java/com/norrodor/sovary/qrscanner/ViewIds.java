/*
 * Int constants for view ids, read statically from an abstract class; ResponseScreenActivity
 * passes Success and materialSuccess to findViewById. Each value is a compile-time constant
 * inlined into readers, so edits need callers recompiled. Values rise strictly down the list,
 * capitalised names first, so every name here has its own value.
 */
package com.norrodor.sovary.qrscanner;

public abstract class ViewIds {
    /**
     * GenderView, NameView and Success begin with capitals and sort before the lowercase names,
     * which is why they head the list.
     */
    public static final int GenderView = 2131361812;
    public static final int NameView = 2131361824;
    /**
     * ResponseScreenActivity casts the view found with this id to TextView, so the view carrying
     * it in that layout must be a TextView; btn_success at 2131362254 is a different id.
     */
    public static final int Success = 2131361842;
    public static final int abhaAddress = 2131361882;
    public static final int abhaName = 2131361883;
    public static final int abhaNoView = 2131361884;
    public static final int abha_address_card = 2131361885;
    public static final int abha_logout = 2131361886;
    public static final int abhaaddressView = 2131361887;
    public static final int addressView = 2131362000;
    public static final int adhar_mumber = 2131362002;
    public static final int afterGenerateTime = 2131362007;
    public static final int btnResendOTP = 2131362152;

    public static final int btn_cancel = 2131362175;

    public static final int btn_edit_profile = 2131362199;

    public static final int btn_main = 2131362223;

    public static final int btn_scan = 2131362246;
    public static final int btn_success = 2131362254;

    public static final int cardView = 2131362294;

    public static final int checkBox = 2131362357;
    public static final int checkverifiedtext = 2131362363;
    public static final int consentView = 2131362413;
    public static final int content_frame = 2131362427;
    public static final int deLink_abha_number = 2131362491;
    public static final int detailsView = 2131362526;
    public static final int dob = 2131362559;
    public static final int dobView = 2131362560;
    public static final int editHealthId = 2131362610;

    /**
     * editText, editTextDate and the edit_ names are separate ids; Java matches names exactly, so
     * editText at 2131362613 and edit_address at 2131362622 never stand in for each other.
     */
    public static final int editText = 2131362613;

    public static final int editTextDate = 2131362616;
    public static final int edit_abha_profile = 2131362621;
    public static final int edit_address = 2131362622;
    public static final int edit_first_name = 2131362623;
    public static final int edit_last_name = 2131362624;
    public static final int edit_middle_name = 2131362625;
    public static final int edit_mobile = 2131362626;
    public static final int edit_pin = 2131362627;
    public static final int edit_pincode = 2131362628;
    public static final int floatingActionButton = 2131362830;
    public static final int fullName = 2131362849;
    public static final int gender = 2131362853;
    public static final int generateTime = 2131362856;
    public static final int hospital = 2131362970;
    public static final int hospitalName = 2131362971;
    public static final int image_profile = 2131362989;
    public static final int link_abha_number = 2131363169;
    public static final int loaderContainer = 2131363248;
    public static final int loaderQRContainer = 2131363250;
    public static final int loginWithAbhaNumber = 2131363259;
    public static final int loginWithAbhabyAbhaNumber = 2131363260;
    public static final int loginWithAbhabyMobile = 2131363261;
    public static final int loginWithAbhawithMobileNo = 2131363262;
    /**
     * materialButton through materialSuccess hold the consecutive values 2131363298 to 2131363303,
     * but nothing in this class links them, so an id reached by adding an offset to a sibling has
     * no meaning here.
     */
    public static final int materialButton = 2131363298;
    public static final int materialButton1 = 2131363299;
    public static final int materialContinue = 2131363300;
    public static final int materialLogin = 2131363301;
    public static final int materialRegister = 2131363302;
    /**
     * ResponseScreenActivity casts the view found with this id to Button and attaches its closing
     * listener, so the view with this id in that layout must be a Button.
     */
    public static final int materialSuccess = 2131363303;
    public static final int mobile_number = 2131363371;
    public static final int pdfView = 2131363603;
    public static final int profile = 2131363634;
    public static final int profileQrCode = 2131363635;
    public static final int profileQrprogressbar = 2131363636;
    public static final int profileprogressbar = 2131363640;
    public static final int progressBar = 2131363641;

    public static final int progressBarCardView = 2131363643;

    public static final int qrTokenLayout = 2131363653;
    public static final int radioGroup = 2131363665;
    public static final int radioselectabhaaddress = 2131363684;
    public static final int reload_Profile = 2131363723;
    /**
     * resultTextView1 and resultTextView2 are distinct ids, 2131363734 and 2131363735, as are
     * textView and textView1 below; the digit is part of the name, not a position.
     */
    public static final int resultTextView1 = 2131363734;
    public static final int resultTextView2 = 2131363735;
    public static final int show_qr_code = 2131363942;
    public static final int spinnerPhr = 2131363992;
    public static final int spinnerYearOfBirth = 2131363994;
    public static final int spinnerdistrict = 2131363996;
    public static final int spinnergender = 2131363997;
    public static final int spinnerstate = 2131363998;
    public static final int textView = 2131364126;

    public static final int textView1 = 2131364127;

    public static final int textViewTimer = 2131364131;
    public static final int tokenNumber = 2131364171;
    public static final int webView = 2131364736;
}
