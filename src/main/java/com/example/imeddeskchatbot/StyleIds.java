/*
 * Lists style and theme resource ids as inlined int constants. Each must equal the id that the
 * resource table assigns to that name.
 */
package com.example.imeddeskchatbot;

public abstract class StyleIds {
    public static final int AppBottomSheetDialogTheme = 2132082703;
    public static final int AppModalStyle = 2132082704;
    public static final int Base_Theme_AIIMS_Android_Generic = 2132082773;
    public static final int Base_Theme_IMedDeskChatBot = 2132082789;
    public static final int Theme_AIIMS_Android_Generic = 2132083382;
}
