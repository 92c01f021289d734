/*
 * Builds the POST body for rescheduling an appointment. Patient and booking fields come from the
 * activity's current appointment record, and the new date, slot and shift times come from the
 * chosen slot details. Volley calls getParams when it encodes the request, so the activity's
 * record is read then.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class RescheduleStringRequest extends StringRequest {
	public final AppointmentRescheduleActivity activity;
	public final AppointmentDetails2 appointmentDetails;

	public RescheduleStringRequest(AppointmentRescheduleActivity reschedule, String url, RescheduleResponseListener listener, RescheduleVolleyErrorListener errListener, AppointmentDetails2 details) {
		super(Method.POST, url,listener,errListener);
		this.activity = reschedule;
		this.appointmentDetails = details;
	}

	@Override
	public final Map<String, String> getParams() {
		HashMap<String, String> map = new HashMap<>();
		map.put("appointmentNo", activity.myAppointmentDetails.appointmentNo);
		map.put("appointmentQueueNo", activity.myAppointmentDetails.appointmentQueueNo);
		// These fixed codes, and the ones for status, slot type, type id and mode below, are sent
		// unchanged on every reschedule whatever the appointment.
		map.put("appointmentForId", 1 + "");
		map.put("patFirstName", activity.myAppointmentDetails.firstName);
		map.put("patMiddleName", activity.myAppointmentDetails.middleName);
		map.put("patLastName", activity.myAppointmentDetails.lastName);
		map.put("patGuardianName", activity.myAppointmentDetails.guardianName);
		map.put("patSpouseName", activity.myAppointmentDetails.spouseName);
		// Date of birth is sent empty; age and age unit are sent instead.
		map.put("patDOB", "");
		map.put("appointmentDate", appointmentDetails.appointmentDate);
		map.put("emailId", activity.myAppointmentDetails.emailId);
		map.put("mobileNo", activity.myAppointmentDetails.mobileNo);
		// The new slot start time is sent twice, here and again as slotST.
		map.put("appointmentTime", appointmentDetails.slotStartTime);
		map.put("appointmentStatus", 2 + "");
		map.put("slotType", 3 + "");
		map.put("remarks", activity.myAppointmentDetails.remarks);
		map.put("appointmentTypeId", 1 + "");
		map.put("appointmentMode", 13 + "");
		map.put("patAgeUnit", appointmentDetails.ageUnit);
		// keep only the digits of the age text
		map.put("patAge", activity.myAppointmentDetails.age.replaceAll("\\D", ""));
		map.put("patGenderCode", activity.myAppointmentDetails.genderCode);
		map.put("allActualParameterId", "");
		map.put("shiftId", appointmentDetails.shiftId);
		map.put("slotST", appointmentDetails.slotStartTime);
		map.put("slotET", appointmentDetails.slotEndTime);
		map.put("shiftST", appointmentDetails.shiftStartTime);
		map.put("shiftET", appointmentDetails.shiftEndTime);
		map.put("hcode", AppConstants.hospitalCode);
		map.put("patCrNo", activity.myAppointmentDetails.crNo);
		return map;
	}
}
