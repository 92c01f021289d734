package com.norrodor.sovary.qrscanner;

/**
 * Fixed id for the main options menu resource.
 */
public abstract class MenuIds {
    public static final int menu_main = 2131689480;
}
