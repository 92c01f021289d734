/*
 * On click, empties the chat input, hides the keyboard and drops focus, then reopens the language
 * dialog so a language is chosen again.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ClearInputListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ClearInputListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        iMedDeskMainActivity imedDeskMainActivity = this.activity;
        imedDeskMainActivity.msgInput.getText().clear();
        imedDeskMainActivity.hideKeyboard(view);
        imedDeskMainActivity.msgInput.clearFocus();
        imedDeskMainActivity.showLanguageDialog();
    }
}
