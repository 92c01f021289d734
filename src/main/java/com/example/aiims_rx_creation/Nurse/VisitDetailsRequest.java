/*
 * Builds a Volley POST whose form body carries cr_no, hospital_code and user_seat_id from the
 * activity's session, plus the activity's episode code and visit number. All of these are read
 * from the activity only when Volley builds the body.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class VisitDetailsRequest extends StringRequest {

	public final patient_vitals activity;

	public VisitDetailsRequest(patient_vitals activity, String url, VitalsResponseListener responseListener, VitalsResponseListener errorListener) {
		super(1, url, responseListener, errorListener);
		this.activity = activity;
	}

	@Override
	public final Map getParams() {
		HashMap hashMap = new HashMap();
		hashMap.put("cr_no", this.activity.session.x());
		hashMap.put("hospital_code", this.activity.session.y());
		hashMap.put("user_seat_id", this.activity.session.B());
		hashMap.put("episodecode", this.activity.epicodeCode);
		hashMap.put("visitno", this.activity.visitNo);
		hashMap.toString();
		return hashMap;
	}
}
