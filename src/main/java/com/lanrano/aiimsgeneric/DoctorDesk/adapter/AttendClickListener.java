/*
 * Shows the attend-now-or-later choice for one request row when its button is tapped. It passes
 * itself to two AttendChoiceListener instances so they can read the row position, adapter and
 * message box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class AttendClickListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final Dialog dialog;
    public final int position;
    public final EditText input;

    public AttendClickListener(int n, Dialog dialog, EditText editText, DoctorDeskAdapter doctorDeskAdapter) {
        this.adapter = doctorDeskAdapter;
        this.dialog = dialog;
        this.position = n;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog holding the message box first; the box's text is still read later by
        // AttendChoiceListener.
        this.dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle("Choose an Option");
        builder.setMessage("Would you like to attend now or attend later?");
        builder.setPositiveButton("Attend Now", new AttendChoiceListener(this, 0));
        builder.setNegativeButton("Attend Later", new AttendChoiceListener(this, 1));
        builder.create().show();
    }
}
