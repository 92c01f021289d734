/*
 * Handles the patient-details reply: it reads the "pat_details" array and either shows the
 * patient's CR number and name line on the fragment or, when nothing usable came back, replaces
 * the container with a DoctorLoginFragment and shows a "No record found" toast. The same fallback
 * runs for an empty array, for an entry whose FIRSTNAME is "NA", and for any JSONException, which
 * covers unparseable text and missing keys.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientDetailsListener implements Response.Listener {
    public final DoctorLabReportFragment fragment;

    public PatientDetailsListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        DoctorLabReportFragment fragment = this.fragment;
        try {
            JSONArray patientsArray = new JSONObject((String) obj).getJSONArray("pat_details");
            if (patientsArray.length() == 0) {
                DoctorLoginFragment DoctorFragment = new DoctorLoginFragment();
                FragmentManager fragmentManager = fragment.getFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, DoctorFragment, null);
                transaction.commit();
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.getActivity(), "No record found", 0).show();
            }
            else
            {
                // Every entry is visited: later ones overwrite the text views set by earlier ones,
                // and each "NA" entry commits its own replace transaction.
                for (int i = 0; i < patientsArray.length(); i++) {
                    JSONObject patientObject = patientsArray.getJSONObject(i);

                    if (patientObject.getString("FIRSTNAME") != null
                            && patientObject.getString("FIRSTNAME").equalsIgnoreCase("NA")) {
                        DoctorLoginFragment DoctorFragment2 = new DoctorLoginFragment();
                        FragmentManager fragmentManager2 = fragment.getFragmentManager();
                        fragmentManager2.getClass();
                        FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                        transaction2.replace(R.id.container, DoctorFragment2, null);
                        transaction2.commit();
                        Toast.makeText(fragment.getActivity(), "No record found", 0).show();
                    } else {
                        // getString throws JSONException when any of these four keys is absent,
                        // sending the whole reply to the fallback.
                        String string = patientObject.getString("CRNO");
                        String string2 = patientObject.getString("AGE");
                        String string3 = patientObject.getString("GENDER");
                        String string4 = patientObject.getString("FIRSTNAME");

                        fragment.crText.setText(string);
                        // For FIRSTNAME "A", AGE "34" and GENDER "F" the name line reads "A ( 34/F
                        // )".
                        fragment.nameText.setText(string4 + " ( " + string2 + "/" + string3 + " )");
                    }
                }
            }
        } catch (JSONException e) {
            DoctorLoginFragment doctorLoginFragment3 = new DoctorLoginFragment();
            FragmentManager fragmentManager3 = fragment.getFragmentManager();
            fragmentManager3.getClass();
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            transaction3.replace(R.id.container, doctorLoginFragment3, null);
            transaction3.commit();
            Toast.makeText(fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
