/*
 * Click handler that passes the typed text to the activity's sendMessage, then resets messageType
 * to 0 and sets isMessageSent.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class SendClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public SendClickListener(iMedDeskMainActivity iMedDeskMainActivity) {
        this.activity = iMedDeskMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        iMedDeskMainActivity activity = this.activity;
        // Converts to a String, so sendMessage gets a copy of the text at click time rather than
        // the live Editable.
        String text = activity.msgInput.getText().toString();
        activity.messageType.intValue();
        activity.sendMessage(text);
        activity.messageType = 0;
        activity.isMessageSent = true;
    }
}
