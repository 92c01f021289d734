/*
 * Shows an alert dialog with the given message on whichever thread runs it, wiring its buttons to
 * DialogClickListener codes. Action 0 gives the post-link dialog, whose Redirect to Home finishes
 * the activity and whose View ABHA Profile clears the linking flag and reruns onStart. Any other
 * action gives a retry dialog, whose Retry reruns onStart and whose home button finishes the
 * activity. Nothing is shown once the activity is finishing or destroyed.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.AlertDialog;

public final class LinkResultDialogRunnable implements Runnable {
    public final int action;
    public final ProfileActivity activity;
    public final String message;

    public LinkResultDialogRunnable(ProfileActivity activity, String message, int action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        int action = this.action;
        String message = this.message;
        ProfileActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Checked again at run time because the activity may finish between posting and
                // running, and showing a dialog for a finishing activity can throw a window token
                // error.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(message);
                alert.setCancelable(true);
                alert.setPositiveButton("Redirect to Home", new DialogClickListener(activity, 2));
                alert.setNegativeButton("View ABHA Profile", new DialogClickListener(activity, 3));
                alert.create().show();
                return;
            }
            default: {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                AlertDialog.Builder crAlert = new AlertDialog.Builder(activity);
                crAlert.setMessage(message);
                crAlert.setCancelable(true);
                crAlert.setPositiveButton("Retry", new DialogClickListener(activity, 4));
                // Code 5 has no case of its own in DialogClickListener, so it falls to the
                // default, which finishes the activity.
                crAlert.setNegativeButton("Redirect to Home", new DialogClickListener(activity, 5));
                crAlert.create().show();
            }
        }
    }
}
