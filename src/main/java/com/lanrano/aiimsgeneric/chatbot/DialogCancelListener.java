package com.lanrano.aiimsgeneric.chatbot;

import android.view.View;

/**
 * The chatbot sheet's cancel button: closes the sheet and the screen behind it.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final ChatBotActivity activity;

    public DialogCancelListener(ChatBotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
