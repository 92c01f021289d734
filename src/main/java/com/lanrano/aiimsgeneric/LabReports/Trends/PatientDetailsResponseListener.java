/*
 * Fills ReportTrendsFragment's header from the pat_details array in the response. Each entry with
 * a real name sets the CR number and a label built from PATNAME and AGE_SEX. An empty array, or an
 * entry named NA, swaps the fragment for DoctorLoginFragment and shows a "No record found" toast.
 * JSON errors are printed and ignored.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientDetailsResponseListener implements Response.Listener {
	public final ReportTrendsFragment fragment;

	public PatientDetailsResponseListener(ReportTrendsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Object o) {
		String response = (String) o;

		try {
			JSONArray details = (new JSONObject(response)).getJSONArray("pat_details");
			int count = details.length();

			if (count == 0) {
				DoctorLoginFragment loginFragment = new DoctorLoginFragment();
				FragmentManager fragmentManager = this.fragment.getFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(R.id.container, loginFragment, null);
				transaction.commit();
				Toast.makeText(this.fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();
				return;
			}

			// With several entries each one overwrites the same views, so the last entry not named
			// NA wins, and any NA entry still replaces the fragment.
			for (int index = 0; index < details.length(); ++index) {
				JSONObject patient = details.getJSONObject(index);
				if (patient.getString("PATNAME").equalsIgnoreCase("NA")) {
					DoctorLoginFragment loginFragment = new DoctorLoginFragment();
					FragmentManager fragmentManager = this.fragment.getFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.replace(R.id.container, loginFragment, null);
					transaction.commit();
					Toast.makeText(this.fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();
				} else {
					String crNumber = patient.getString("HRGNUM_PUK");
					String ageSex = patient.getString("AGE_SEX");
					String patientName = patient.getString("PATNAME");
					this.fragment.crNumberView.setText(crNumber);
					// Both ^ and # act as separators and only element 1 is shown, e.g. "x^y" gives
					// "Name ( y )"; AGE_SEX needs at least one separator or index 1 is out of
					// range.
					String[] ageSexParts = ageSex.replaceAll("\\^", "#").split("#");
					this.fragment.patientNameView.setText(patientName + " ( " + ageSexParts[1] + " )");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
