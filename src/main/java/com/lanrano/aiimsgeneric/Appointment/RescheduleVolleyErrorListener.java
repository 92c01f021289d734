/*
 * Error callback for the reschedule POST that hands every Volley failure to the shared
 * ErrorHandler, with the reschedule activity as context.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class RescheduleVolleyErrorListener implements Response.ErrorListener {
	public final AppointmentRescheduleActivity activity;

	public RescheduleVolleyErrorListener(AppointmentRescheduleActivity reschedule) {
		this.activity = reschedule;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ErrorHandler.handleError(activity, error);
	}
}
