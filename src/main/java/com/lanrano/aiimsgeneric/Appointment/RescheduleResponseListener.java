/*
 * Handles the reschedule reply by parsing the body as JSON. On success, the new appointment number
 * is passed with the chosen slot and the existing appointment to a summary screen, which replaces
 * the current activity. Any other status shows a short toast.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;

public final class RescheduleResponseListener implements Response.Listener<String> {
	public final AppointmentRescheduleActivity activity;
	public final AppointmentDetails2 appointmentDetails;

	public RescheduleResponseListener(AppointmentRescheduleActivity reschedule, AppointmentDetails2 details) {
		this.activity = reschedule;
		this.appointmentDetails = details;
	}

	@Override
	public final void onResponse(String response) {
		// A null body is ignored silently. A body that is not JSON, or that lacks SUCCESS or
		// APPTNO, only logs the stack trace, so the screen stays as it is.
		if (response != null) {
			try {
				JSONObject object = new JSONObject(response);
				String status = object.getString("SUCCESS");
				if (status.equals("true")) {
					String apptno = object.getString("APPTNO");
					Intent intent = new Intent(activity, RescheduleAppointmentSummaryActivity.class);
					intent.putExtra("appointmentDetails", appointmentDetails);
					intent.putExtra("myAppointmentDetails", activity.myAppointmentDetails);
					intent.putExtra("apptno", apptno);
					activity.startActivity(intent);
					activity.finish();
				} else {
					Toast.makeText(activity, "Unable to reschedule appointment." + "Please try again later.", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
