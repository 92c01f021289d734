/*
 * Holds a patient's identifying fields; it is Serializable so it can travel in intent extras and
 * bundles.
 */
package com.example.aiims_rx_creation.Nurse.Model;

import java.io.Serializable;

public final class PatientDetails implements Serializable {
	public String crNo;
	public String patientName;
	public String gender;
	public String address;
	public String age;

}
