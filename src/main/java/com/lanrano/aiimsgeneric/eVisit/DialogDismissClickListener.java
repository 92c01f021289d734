package com.lanrano.aiimsgeneric.eVisit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * The final class handles clicks from the OK Button of alert dialogs on multiple activities
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    /**
     *
     * @param dialog fetched from called activity
     * @param action used for switch cases based on different clicks from different activities
     */
    public DialogDismissClickListener(AlertDialog dialog,int action){
        this.action=action;
        this.dialog=dialog;
    }

    /**
     * switch is based on action value; every case dismisses the dialog
     * @param v the clicked view
     */
    @Override
    public final void onClick(final View v) {
        Dialog dialog = this.dialog;
        switch (action)
        {
            // Action 0 checks isShowing first so a second click on an already closed dialog does
            // nothing.
            case 0: // dismiss only if the dialog is still showing
                if (dialog.isShowing())
                    dialog.dismiss();
                break;

            // Actions 1 to 4 and any other value all dismiss the dialog the same way; only the
            // action value tells the callers apart.
            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            case 3:
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
        }
    }
} // end of DialogDismissClickListener class
