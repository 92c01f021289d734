/*
 * Receives the Volley results for the vitals screen and chooses a branch by type. Type 0 reports
 * the outcome of a save through a result dialog. Other types fill the screen's vitals fields from
 * a JSON reply. Every branch dismisses the activity's progress indicator before doing anything
 * else.
 */
package com.example.aiims_rx_creation.Nurse;

import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.payu.socketverification.socketclient.client.VolleyErrorHandler;

public final class VitalsResponseListener implements
		com.android.volley.Response.Listener,
		com.android.volley.Response.ErrorListener {

	// Selects which request this listener serves
	public final int type;
	public final patient_vitals activity;

	public VitalsResponseListener(patient_vitals activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		// Type 1 hands the error to showNetworkErrorToast with the base context; every other type shows a
		// fetch-failure toast. Both paths dismiss the progress indicator first.
		switch (this.type) {
			case 1: {
				this.activity.dismissProgress();
				Objects.toString(volleyError);
				VolleyErrorHandler.showNetworkErrorToast(this.activity.getBaseContext(),
						volleyError);
				break;
			}
			default: {

				this.activity.dismissProgress();
				Toast.makeText(this.activity, "FetchVitals - Request failed",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	@Override
	public final void onResponse(Object o) {
		switch (this.type) {
			case 0:
				String str = (String) o;
				this.activity.dismissProgress();
				// Success is judged only by the substring "Successfully" in the raw reply, so any
				// other body counts as failure. Only the success dialog is passed true.
				if (str.contains("Successfully")) {
					this.activity.showResultDialog("Vitals saved successfully.", "Success", true);
				} else {
					this.activity.showResultDialog("Failed to save vitals.", "Error", false);
				}
				break;
			default:
				String str2 = (String) o;
				this.activity.dismissProgress();
				try {
					// optString returns "" for a missing key, so a value absent from the reply
					// clears its input instead of keeping the old text.
					JSONObject jSONObject = new JSONObject(str2);
					this.activity.binding.weightInput.setText(jSONObject.optString("HOPLNUM_WEIGHT_VAL"));
					this.activity.binding.heightInput.setText(jSONObject.optString("HOPLNUM_HEIGHT_VAL"));
					this.activity.binding.bmiInput.setText(jSONObject.optString("HOPLNUM_BMI_VAL"));
					this.activity.binding.temperatureInput.setText(jSONObject.optString("HOPLNUM_TEMP_VAL"));
					this.activity.binding.spo2Input.setText(jSONObject.optString("HOPLNUM_SPO2_VAL"));
					this.activity.binding.systolicInput.setText(jSONObject.optString("HOPLNUM_BPSY_VAL"));
					this.activity.binding.diastolicInput.setText(jSONObject.optString("HOPLNUM_BPDIASY_VAL"));
					this.activity.binding.respiratoryRateInput.setText(jSONObject.optString("HOPLNUM_RR_VAL"));
					this.activity.binding.pulseRateInput.setText(jSONObject.optString("HOPLNUM_PULSE_RATE"));
                    this.activity.binding.headCircumferenceInput.setText(jSONObject.optString("HOPLNUM_CURCUMFERENCE_VAL"));
				} catch (JSONException e) {
					// On a malformed reply the JSONObject constructor throws before any field is
					// set, so the inputs keep their current text and only this toast appears.
					Toast.makeText(this.activity, "FetchVitals - Failed to parse response", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
