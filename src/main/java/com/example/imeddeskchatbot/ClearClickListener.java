/*
 * Click handler that empties the activity's message input field, then tells the activity through
 * onInputCleared.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ClearClickListener(iMedDeskMainActivity iMedDeskMainActivity) {
        this.activity = iMedDeskMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        iMedDeskMainActivity activity = this.activity;
        activity.msgInput.getText().clear();
        // Runs after clear(), so the activity already sees an empty input when notified.
        activity.onInputCleared();
    }
}
