/*
 * Holds layout resource ids as public int constants, for passing wherever Android expects a layout
 * id, such as setContentView or a layout inflater.
 */
package com.example.imeddeskchatbot;

/**
 * Each value must equal the id that the app's resource table assigns to the same name. Javac
 * copies static final int constants into every class that reads them, so a changed value here
 * reaches those classes only after they are recompiled.
 */
public abstract class LayoutIds {
    public static final int activity_button_usage = 2131558458;
    public static final int activity_initial_screen = 2131558491;
    public static final int activity_webview = 2131558580;
    public static final int adapter_create_new = 2131558581;
    public static final int dialog_language_selection = 2131558663;
    public static final int feedback_alertview = 2131558708;
    public static final int fragment_bottom_voice_record = 2131558716;
    public static final int imeddesk_activity_main = 2131558791;
    public static final int item_sub_cat = 2131558806;
    public static final int item_yes_no_question = 2131558811;
    public static final int layout_modal_bottomsheet = 2131558839;
    public static final int layout_persistent_bottomsheet = 2131558848;
    public static final int message = 2131558904;
    public static final int record_button_layout = 2131559005;
    public static final int selection_msg_layour = 2131559061;
}
