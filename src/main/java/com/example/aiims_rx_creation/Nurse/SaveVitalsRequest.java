/*
 * Sends captured vitals to the server as a Volley form POST. The constructor only stores the visit
 * identifiers and measured values. getParams builds the body when Volley sends the request, adding
 * values from the activity's session and fixed values for fields this screen does not collect.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SaveVitalsRequest extends StringRequest {

	public final String episodeCode;
	public final String deptCode;
	public final String unitCode;
	public final String visitNo;
	public final String weight;
	public final String height;
	public final String bmi;
	public final String temperature;
	public final String respiratoryRate;
	public final String headCircumference;
	public final String diastolic;
	public final String systolic;
	public final String deptName;
	public final String unitName;
	public final String lastVisitDate;
	public final String patVisitType;
	public final String seatId;
	public final String spo2;
	public final String pulseRate;

	public final patient_vitals activity;

	public SaveVitalsRequest(patient_vitals activity, String url, VitalsResponseListener responseListener, VitalsResponseListener errorListener, String episodeCode, String deptCode, String unitCode, String visitNo, String weight, String height, String bmi, String temperature, String respiratoryRate, String headCircumference, String diastolic, String systolic, String deptName, String unitName, String lastVisitDate, String patVisitType, String seatId, String spo2, String pulseRate) {
		// Method 1 is Volley's POST. One VitalsResponseListener class serves as both the success
		// and the error callback, and each instance picks its branch by its type.
		super(1, url, responseListener, errorListener);
		this.activity = activity;
		this.episodeCode = episodeCode;
		this.deptCode = deptCode;
		this.unitCode = unitCode;
		this.visitNo = visitNo;
		this.weight = weight;
		this.height = height;
		this.bmi = bmi;
		this.temperature = temperature;
		this.respiratoryRate = respiratoryRate;
		this.headCircumference = headCircumference;
		this.diastolic = diastolic;
		this.systolic = systolic;
		this.deptName = deptName;
		this.unitName = unitName;
		this.lastVisitDate = lastVisitDate;
		this.patVisitType = patVisitType;
		this.seatId = seatId;
		this.spo2 = spo2;
		this.pulseRate = pulseRate;
	}

	@Override
	public final Map getParams() {
		// Volley calls this while building the body and form-encodes the map. Keys are sent
		// exactly as written, so spellings such as repsirate and headcurcumference are part of the
		// request format.
		HashMap hashMap = new HashMap();
		// Session values are read when the body is built, not stored at construction, so they
		// reflect the session at send time.
		hashMap.put("crNo", this.activity.session.x());
		hashMap.put("hcode", this.activity.session.y());
		hashMap.put("episodeCode", this.episodeCode);
		hashMap.put("deptCode", this.deptCode);
		hashMap.put("unitCode", this.unitCode);
		hashMap.put("visitNo", this.visitNo);
		hashMap.put("weight", this.weight);
		hashMap.put("height", this.height);
		hashMap.put("bmi", this.bmi);
		hashMap.put("temp", this.temperature);
		hashMap.put("repsirate", this.respiratoryRate);
		hashMap.put("headcurcumference", this.headCircumference);
		// heamoglobin, fasting, rate and hba1c are always sent as "0", and symptoms as an empty
		// string.
		hashMap.put("heamoglobin", "0");
		hashMap.put("diastolic", this.diastolic);
		hashMap.put("systolic", this.systolic);
		hashMap.put("fasting", "0");
		hashMap.put("rate", "0");
		hashMap.put("hba1c", "0");
		hashMap.put("symptoms", "");
		hashMap.put("patName", this.activity.patientDetails.gender);
		hashMap.put("deptName", this.deptName);
		hashMap.put("unitName", this.unitName);
		hashMap.put("lastVisitDate", this.lastVisitDate);
		hashMap.put("patVisitType", this.patVisitType);
		hashMap.put("seatId", this.seatId);
		hashMap.put("spo2", this.spo2);
		hashMap.put("pulserate", this.pulseRate);
		hashMap.toString();
		return hashMap;
	}
}
