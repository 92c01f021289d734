package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.Appointment.ActionClickListener;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;

/**
 * "Cancel appointment" of a my-appointments row: asks for the remarks; Submit hands them to
 * ActionClickListener (action 1), which sends the cancel request and keeps the dialog open while
 * the remarks are empty.
 */
public final class CancelAppointmentClickListener implements View.OnClickListener {
    public final AppointmentAdapter2 adapter;
    public final AppointmentDetails appointmentDetails;

    public CancelAppointmentClickListener(AppointmentAdapter2 adapter, AppointmentDetails appointmentDetails) {
        this.adapter = adapter;
        this.appointmentDetails = appointmentDetails;
    }

    @Override
    public void onClick(View view) {
        EditText remarksInput = new EditText(this.adapter.context);
        remarksInput.setHint("Remarks");
        AlertDialog dialog = new AlertDialog.Builder(this.adapter.context)
                .setTitle("Cancel Appointment " + this.appointmentDetails.appointmentNo)
                .setView(remarksInput)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Close", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new ActionClickListener(this.adapter, remarksInput, dialog, this.appointmentDetails));
    }
}
