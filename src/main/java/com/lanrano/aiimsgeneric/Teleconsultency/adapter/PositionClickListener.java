/*
 * Click handler bound to one row position of an AppointmentAdapter. On click it stores that
 * position as the adapter's selectedPosition and calls notifyDataSetChanged, so the list redraws
 * its rows against the new selection.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

import android.view.View;

import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter;

public final class PositionClickListener implements View.OnClickListener {

    public final AppointmentAdapter adapter;
    public final int position;

    public PositionClickListener(AppointmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int i = position;
        AppointmentAdapter appointmentAdapter = adapter;
        appointmentAdapter.selectedPosition = i;
        appointmentAdapter.notifyDataSetChanged();
    }
}
