package com.lanrano.aiimsgeneric.Appointment;

import android.content.DialogInterface;

import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.CreateRxDialogListener;

/**
 * Cancel handler of dialogs, chosen by type. 3: the "what would you like to do next?" dialog of
 * CreateRxActivity was dismissed without a choice, which returns to the dashboard as its
 * "Go to Dashboard" button does.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int type;

    public DialogCancelListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.type == 3) {
            new CreateRxDialogListener((CreateRxActivity) this.owner, 1)
                    .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
