/*
 * Handles a failed holiday list request by showing a long toast and finishing the reschedule
 * activity. This is the same outcome as a failure status or parse error in the response listener.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HolidayListErrorListener implements Response.ErrorListener {
    public final AppointmentRescheduleActivity activity;

    public HolidayListErrorListener(AppointmentRescheduleActivity appointmentRescheduleActivity) {
        this.activity = appointmentRescheduleActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppointmentRescheduleActivity activity = this.activity;
        Toast.makeText(activity, "Unable to fetch holiday list.", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
