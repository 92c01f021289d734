/*
 * Fixed int ids for colour resources; they are not looked up at run time, so each value is valid
 * only while it matches the id the app's resources assign to that name. The abstract modifier
 * keeps the class from being instantiated.
 */
package com.example.imeddeskchatbot;

public abstract class Colors {
    public static final int black = 2131099692;
    public static final int colorAccent = 2131099752;
    public static final int colorPrimary = 2131099754;
    public static final int colorPrimaryDark = 2131099756;
    public static final int darkgrey = 2131099779;
    public static final int grey = 2131099886;
    public static final int header = 2131099887;
    public static final int ic_launcher_background = 2131099891;
    public static final int inputBackground = 2131099893;
    public static final int messagebg = 2131100547;
    public static final int received = 2131100698;
    public static final int sent = 2131100732;
    public static final int textBackground = 2131100745;
    public static final int white = 2131100797;
    public static final int yellow = 2131100798;
}
