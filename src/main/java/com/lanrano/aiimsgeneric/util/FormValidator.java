package com.lanrano.aiimsgeneric.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The state of one form check: status is 1 while the form is valid, and the first failing field
 * sets it to 0 and shows its message.
 */
public final class FormValidator {
    public int status;
    public Context context;

    /**
     * True when the text is a number, e.g. "123" or "4.5", so a name field holding one is refused.
     */
    public static boolean isNumeric(String text) {
        if (text == null) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public final void showError(String message) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
