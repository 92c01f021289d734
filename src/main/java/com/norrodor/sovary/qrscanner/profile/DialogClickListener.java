/*
 * Maps a button press in the dialogs built by LinkResultDialogRunnable to an activity action,
 * chosen by the option code fixed at construction. Every option cancels the dialog first. Options
 * 0, 3 and 4 rerun the activity's onStart, 1 calls logoutRemote, and 2 and any unlisted code
 * finish the activity. Option 3 also clears intentForLinking, so a later profile response in
 * ProfileResponseListener fills the screen instead of starting another link.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final ProfileActivity activity;

    public DialogClickListener(ProfileActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int option = this.option;
        ProfileActivity activity = this.activity;
        switch (option) {
            case 0:
                dialog.cancel();
                activity.onStart();
                break;
            case 1:
                dialog.cancel();
                activity.logoutRemote();
                break;
            case 2:
                dialog.cancel();
                activity.finish();
                break;
            case 3:
                dialog.cancel();
                activity.intentForLinking = false;
                activity.onStart();
                break;
            case 4:
                dialog.cancel();
                activity.onStart();
                break;
            default:
                dialog.cancel();
                activity.finish();
                break;
        }
    }
}
