/*
 * Keeps the dialog's positive button enabled only while the terms checkbox is ticked.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class TermsCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    public final CheckBox termsCheckBox;
    public final AlertDialog dialog;

    public TermsCheckListener(CheckBox termsCheckBox, AlertDialog dialog) {
        this.termsCheckBox = termsCheckBox;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the stored checkbox rather than isChecked. The dialog must already be shown, since
        // AlertDialog.getButton returns null before that.
        if(termsCheckBox.isChecked()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }

    }
}
