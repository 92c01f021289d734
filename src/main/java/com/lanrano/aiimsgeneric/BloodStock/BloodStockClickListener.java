/*
 * Turns a tap on a contact view into an intent, reading the activity's phone or email field at
 * click time rather than at construction. EMAIL_ACTION opens a chooser for a mailto intent; any
 * other action value opens the dialer.
 */
package com.lanrano.aiimsgeneric.BloodStock;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class BloodStockClickListener implements  View.OnClickListener {

    public final int action;
    public final BloodStockActivity activity;

    public static final int DEFAULT_ACTION = 1;
    public static final int EMAIL_ACTION = 0;

    public BloodStockClickListener
        (BloodStockActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View currentView) {
        switch (action) {
            // Covers DEFAULT_ACTION and every other value except EMAIL_ACTION.
            default:

                // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                // call permission is needed.
                activity.startActivity(new Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", activity.phone.trim(), null)));
                break;
            case EMAIL_ACTION:
                String recipient = activity.email.trim();
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", recipient, null));

                // The chooser lets the user pick which mail app handles the mailto intent.
                activity.startActivity(Intent.createChooser(
                        intent, "Send email.."));
                break;
        }
    }
}
