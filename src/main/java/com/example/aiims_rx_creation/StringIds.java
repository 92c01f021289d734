/*
 * Holds int constants named after text entries; each is a compile-time constant whose literal is
 * copied into a calling class when that class is compiled. Numeric order does not follow
 * declaration order: enter_your_password (2132017561) is one below enter_your_username
 * (2132017562) although it is declared after it.
 */
package com.example.aiims_rx_creation;

public abstract class StringIds {
    public static final int hello_blank_fragment = 2132017722;
    public static final int password = 2132017977;
    public static final int username = 2132018620;
    public static final int diagonosis = 2132017531;
    public static final int follow_up = 2132017657;
    public static final int investigations  = 2132017757;
    public static final int pick_disease_from_below_options = 2132018432;
    /**
     * The four selected_*_scroll_view constants are consecutive, from 2132018518 for chief
     * complaints to 2132018521 for investigations, yet are declared on four separate lines;
     * diagonosis above keeps that spelling, so callers must write it the same way.
     */
    public static final int selected_diagnosis_scroll_view = 2132018519;
    public static final int enter_your_username = 2132017562;
    public static final int enter_your_password  = 2132017561;
    public static final int forgot_password = 2132017661;
    public static final int staff_login = 2132018542;
    public static final int toggle_password_visibility = 2132018580;
    public static final int doctor_login = 2132017537;
    public static final int swasthya = 2132018557;
    public static final int app_logo = 2132017260;

    public static final int selected_chief_complaints_scroll_view   = 2132018518;
    public static final int chief_complaints = 2132017473;
    public static final int selected_investigations_scroll_view = 2132018521;

    public static final int drug_advice = 2132017543;
    public static final int selected_drugs_advice_scroll_view = 2132018520;

    public static final int spinner_placeholder = 2132018539;
    /**
     * app_name (2132017261) is one above app_logo (2132017260), which is declared much earlier.
     */
    public static final int app_name = 2132017261;

    public static final int share_file = 2132018524;

}
