/*
 * Holds int constants named after layouts in one abstract class, so other code can use a field
 * name instead of writing the number. Each field is public, static and final with a literal
 * initializer, which makes it a compile-time constant. Its number is copied into every class that
 * reads it when that class is compiled, so changing a value here only reaches callers that are
 * recompiled.
 */
package com.example.aiims_rx_creation;

/**
 * Being abstract blocks new LayoutIds(), but the implicit public constructor still allows a
 * subclass; the constants are read through the class name and need no instance.
 */
public abstract class LayoutIds {
    static final public int activity_choose_dept = 2131558462;
    static final public int fragment_home = 2131558731;
    static final public int item_top = 2131558808;
    static final public int activity_bmw_dashboard = 2131558457;
    static final public int dashboard_activity = 2131558638;
    static final public int bmw_alert_dialog = 2131558600;
    static final public int fragment_nurse_home = 2131558740;
    static final public int activity_viewpdf_drdesk = 2131558579;
    static final public int dialog_save = 2131558666;
    static final public int activity_simple_scanner = 2131558553;
    static final public int activity_aboutus = 2131558445;
    static final public int activity_login_dr_desk = 2131558501;
    static final public int activity_patientlist = 2131558528;
    static final public int bottom_sheet_otp = 2131558604;
    static final public int activity_new_department_visit = 2131558511;
    static final public int item_button = 2131558794;
    /**
     * dropdown_item (2131558681), dropdown_item2 (2131558682), dropdown_item_header (2131558683)
     * and dropdown_recyclerview (2131558684) are consecutive values declared far apart; ViewIds
     * has its own dropdown_item with a different value, so write the class name whenever both
     * classes are in scope.
     */
    static final public int dropdown_item = 2131558681;
    static final public int cardview_rv_layout = 2131558615;

    /**
     * progress_dialog (2131558999) is one above profile_fragment (2131558998), which is declared
     * near the end, so declaration order here does not follow numeric order.
     */
    static final public int progress_dialog = 2131558999;
    static final public int item_view_invest = 2131558809;
    static final public int activity_patientdetails = 2131558527;
    static final public int item_patientslist = 2131558801;
    static final public int item_patientvitals = 2131558802;
    static final public int item_rxlist = 2131558803;
    static final public int activity_create_rx = 2131558469;
    static final public int chief_complaint_layout = 2131558631;
    static final public int diagnosis_layout = 2131558657;
    static final public int follow_up_layout = 2131558710;
    static final public int activity_view_more_rx = 2131558575;
    static final public int dialog_waste_collection_confirmation = 2131558672;
    static final public int item_viewrx = 2131558810;

    public static final int dummy2 = 2131558687;
    public static final int drug_advice_layout = 2131558685;

    public static final int activity_nurse_dashboard = 2131558513;
    public static final int activity_nurse_dashboard_page = 2131558514;
    public static final int dialog_barcode_not_found = 2131558658;

    public static final int inner_rv_layout = 2131558792;
    public static final int dropdown_item_header = 2131558683;
    public static final int item_lastinvestigations = 2131558796;
    public static final int alert_barcode_exist = 2131558584;
    public static final int item_layout = 2131558797;
    public static final int dialog_select_department = 2131558667;
    public static final int activity_view_more_investigation = 2131558574;
    public static final int activity_create_new_pass = 2131558466;
    public static final int activity_forget_password = 2131558486;

    public static final int fragment_bottom_sheet = 2131558715;

    public static final int activity_patient_demographic = 2131558521;
    public static final int activity_patient_vitals = 2131558525;
    public static final int dropdown_item2 = 2131558682;
    public static final int dropdown_recyclerview = 2131558684;
    public static final int item_bmw_recyclerview = 2131558793;
    public static final int profile_fragment = 2131558998;
    public static final int save_alartbox = 2131559053;
    public static final int simple_spinner_item = 2131559063;
    /**
     * spinner_item and spinner_items differ by one letter and by one in value (2131559066 and
     * 2131559067); either one compiles wherever an int is expected, so a slip between them goes
     * unnoticed by the compiler.
     */
    public static final int spinner_item = 2131559066;
    public static final int spinner_items = 2131559067;
}
