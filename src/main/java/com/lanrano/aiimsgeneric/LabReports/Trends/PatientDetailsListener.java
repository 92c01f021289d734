/*
 * Reads the patient-details reply and either fills the trends screen's header or sends the user
 * back to the doctor login screen. The reply must be a JSON object whose "pat_details" array holds
 * records with PATNAME, HRGNUM_PUK and AGE_SEX. An empty array, or a record named "NA", replaces
 * the container with DoctorLoginFragment and shows a short "No record found" toast. The header
 * views it writes belong to TrendsFragment, which assigns them before it queues the request.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientDetailsListener implements Response.Listener<String>{

    public final TrendsFragment fragment;

    public PatientDetailsListener(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {

        try {
            JSONArray mainObj;
            mainObj = new JSONObject(response).getJSONArray("pat_details");
            int size = mainObj.length();
            if (size == 0) {
                FragmentManager fragmentManager;
                FragmentTransaction transaction;
                Fragment fragment2 = new DoctorLoginFragment();
                fragmentManager = this.fragment.getFragmentManager();
                assert fragmentManager != null;
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, fragment2);
                transaction.commit();
                Toast.makeText(fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();

            } else {

                String patCRNo, patientName, patientAgeSex;

                // Every record is visited. Each usable record overwrites the CR number and name
                // views, so the last usable one is what stays on screen, and an "NA" record
                // triggers navigation even if other records were fine.
                for (int i = 0; i < mainObj.length(); i++) {

                    JSONObject jsonObject = mainObj.getJSONObject(i);

                    patientName = jsonObject.getString("PATNAME");

                    if (!patientName.equalsIgnoreCase("NA")) {

                        patCRNo = jsonObject.getString("HRGNUM_PUK");
                        patientAgeSex = jsonObject.getString("AGE_SEX");
                        patientName = jsonObject.getString("PATNAME");


                        this.fragment.crNumberView.setText(patCRNo);

                        // For example, AGE_SEX "30^M" becomes "30#M", splits to ["30", "M"], and
                        // the name view reads "<name> ( M )". The value needs at least one '^' or
                        // '#' for index 1 to exist.
                        String ageGender = patientAgeSex.replaceAll("\\^", "#");
                        String[] areas = ageGender.split("#");

                        this.fragment.nameView.setText(patientName + " ( " + areas[1] + " )");

                    } else {
                        FragmentManager fragmentManager;
                        FragmentTransaction transaction;

                        Fragment fragment2 = new DoctorLoginFragment();
                        fragmentManager = this.fragment.getFragmentManager();
                        assert fragmentManager != null;
                        transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container, fragment2);
                        transaction.commit();
                        Toast.makeText(fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the header stays as it was.
            e.printStackTrace();
        }

    }
}
