/*
 * Fills the screening screen's department spinner from a reply whose dept_list array holds one
 * object per department. Each entry becomes a TeleconsultOption that is appended to the caller's
 * list, and the list is sorted again after each addition. The spinner and the details section are
 * shown only when every entry parses. An empty list or a malformed reply hides the section
 * instead.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.TeleconsultOption;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepartmentListResponseListener implements Response.Listener {

    public final ScreeningActivity activity;

    /**
     * This list is owned by the caller and is only appended to here. It is never cleared, so
     * entries from earlier replies stay in it.
     */
    public final ArrayList departments;



    public DepartmentListResponseListener(ScreeningActivity activity, ArrayList departments) {
        this.activity = activity;
        this.departments = departments;
    }

    public final void onResponse(Object response) {
        final String response1 = (String)response;
        JSONArray dept;

        try {
            dept = (new JSONObject(response1)).getJSONArray("dept_list");
            if (dept.length() == 0) {
                Toast.makeText(activity, "No departments found.", Toast.LENGTH_SHORT).show();
                activity.medicalDetailsLayout.setVisibility(8);
                activity.departmentSpinner.setVisibility(8);
                return;
            }
        } catch (JSONException e) {
            // When the reply is not an object with dept_list, only the details section is hidden
            // and the spinner keeps its current state.
            activity.medicalDetailsLayout.setVisibility(8);
            e.toString();
            return;
        }

        try {
            for (int i = 0; i < dept.length(); i++) {
                JSONObject deptObj = dept.getJSONObject(i);
                // Each entry overwrites selectedHospitalName, so after the loop it holds the last
                // department's UNITCODE.
                activity.selectedHospitalName = deptObj.getString("UNITCODE");
                String locCode = deptObj.getString("LOCCODE");
                String locName = deptObj.getString("LOCNAME");
                String deptName = deptObj.getString("DEPTNAME");
                String workingDays = deptObj.getString("WORKINGDAYS");
                // getString throws when its key is missing, so every key here is required. One bad
                // entry jumps to the catch; earlier entries stay in the list, but no new adapter
                // is set.
                String newPorLmt = deptObj.getString("NEWPATPORTALLIMIT");
                String oldPorLmt = deptObj.getString("OLDPATPORTALLIMIT");
                String lowerAgeLmt = deptObj.getString("LOWERAGELIMIT");
                String isRefer = deptObj.getString("ISREFER");
                String actualColName = deptObj.getString("ACTUALPARAMETERREFERENCEID");
                // These keys are optional, and the has() checks stop a missing one from throwing.
                if (deptObj.has("MAXAGELIMIT")) {
                    String maxAgelLmt = deptObj.getString("MAXAGELIMIT");
                }

                if (deptObj.has("BOUNDGENDERCODE")) {
                    String boundGenderCode = deptObj.getString("BOUNDGENDERCODE");
                }

                TeleconsultOption option = new TeleconsultOption();
                option.unitCode = activity.selectedHospitalName;
                option.locCode = locCode;
                option.locName = locName;
                option.deptName = deptName;
                this.departments.add(option);
                // Sorting after every add keeps the list in comparator order at each step, and the
                // spinner gets the order left after the last sort.
                Collections.sort(this.departments, new androidx.constraintlayout.core.e(this, 7));
            }

            activity.departmentSpinner.setAdapter(new ArrayAdapter(activity, R.layout.new_patient_custom_layout, departments));
            activity.medicalDetailsLayout.setVisibility(0);
            activity.departmentSpinner.setVisibility(0);
        } catch (JSONException e) {
            activity.medicalDetailsLayout.setVisibility(8);
            e.toString();
        }
    }
}
