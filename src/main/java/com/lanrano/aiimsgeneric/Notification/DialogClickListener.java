package com.lanrano.aiimsgeneric.Notification;

import android.content.DialogInterface;

/**
 * Runs the action of an alert dialog's button; kind 0 is the positive button and 1 the negative
 * one. The dialog closes itself after the click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Runnable action;

    public DialogClickListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (action != null) {
            action.run();
        }
    }
}
