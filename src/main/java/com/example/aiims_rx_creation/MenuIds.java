/*
 * Three int compile-time constants named after menus, copied into callers at compile time.
 */
package com.example.aiims_rx_creation;

public abstract class MenuIds {
    public static final int filter_menu = 2131689476;
    public static final int share_menu = 2131689485;

    public static final int dashboard_bottom_menu = 2131689473;
}
