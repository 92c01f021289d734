package com.lanrano.aiimsgeneric.DoctorDesk;

import android.app.Dialog;

/** A dialog shared by the click listeners that close it (DismissClickListener). */
public class DialogHolder {
    public Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
