package com.norrodor.sovary.qrscanner.login;

import android.content.DialogInterface;

/**
 * Button listener of plain message dialogs ("No", "OK", "Dismiss"): closes the dialog. The code
 * tells the call site apart (1 exit prompt, 2 e-stamping, 3 and 4 e-visit, 5 prescription,
 * 6 patient lookup); every site only dismisses.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
