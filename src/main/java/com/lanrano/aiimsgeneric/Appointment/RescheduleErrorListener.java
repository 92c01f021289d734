/*
 * Error callback for a reschedule request: on any network or server failure it hides the
 * activity's progress bar and loading layout so the screen stops showing work in progress.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RescheduleErrorListener implements Response.ErrorListener {
	public final AppointmentRescheduleActivity activity;

	public RescheduleErrorListener(AppointmentRescheduleActivity reschedule) {
		this.activity = reschedule;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.progressBar.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
