/*
 * Handles the successful department-list response for the appointment screen. It parses the JSON
 * "dept_list" array into DepartmentInfo objects, appends them to the caller-supplied list and
 * keeps that list sorted. It then binds the list to the activity's department ListView through a
 * PrescriptionListAdapter tied to the currently selected patient. The progress view is hidden
 * first on every path. An empty array shows the no-data view instead, and a JSONException only
 * hides progress and prints the trace.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.internal.b2;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentInfo;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppointmentDeptResponseListener implements Response.Listener<String> {
    public final TeleAppointmentActivity activity;
    /**
     * Hospital code copied unchanged into every DepartmentInfo built from this response.
     */
    public final String hos_code;
    /**
     * Caller-owned list that entries are appended to. It is never cleared here, so anything
     * already in it stays and is sorted together with the new entries.
     */
    public final ArrayList result;

    public AppointmentDeptResponseListener(TeleAppointmentActivity activity, ArrayList result, String hos_code) {
        this.activity = activity;
        this.result = result;
        this.hos_code = hos_code;
    }

    @Override 
    public final void onResponse(String response) {
        this.activity.progressView.setVisibility(View.GONE);
        try {
            JSONArray depObj = new JSONObject(response).getJSONArray("dept_list");
            String str = "";
            // An empty array returns before any adapter is set, so whatever adapter the list view
            // already had stays attached while hidden.
            if (depObj.length() == 0) {
                Toast.makeText(this.activity, "No departments found.", 0).show();
                this.activity.departmentListView.setVisibility(View.GONE);
                this.activity.noDataView.setVisibility(View.VISIBLE);
                return;
            }
            for (int i = 0; i < depObj.length(); i++) {
                JSONObject dept_obj = depObj.getJSONObject(i);
                // Fields read with getString are required: a missing one throws JSONException,
                // which ends the loop with the entries added so far left in result and no adapter
                // set. Fields read with optString fall back to an empty string.
                String unit_type_code = dept_obj.optString("UNIT_TYPE_CODE");
                String UNITCODE = dept_obj.getString("UNITCODE");
                // Text after the first '#' becomes the episode flag, e.g. "1234#Y" gives "Y",
                // while UNITCODE itself is passed on unchanged. With no '#' the flag is the empty
                // string.
                String IS_EPISODE_APPLICABLE = !UNITCODE.contains("#") ? str : UNITCODE.split("#")[1];
                String LOCCODE = dept_obj.getString("LOCCODE");
                String LOCNAME = dept_obj.getString("LOCNAME");
                String DEPTNAME = dept_obj.getString("DEPTNAME");
                String WORKINGDAYS = dept_obj.getString("WORKINGDAYS");
                String NEWPATPORTALLIMIT = dept_obj.getString("NEWPATPORTALLIMIT");
                String OLDPATPORTALLIMIT = dept_obj.getString("OLDPATPORTALLIMIT");
                String LOWERAGELIMIT = dept_obj.getString("LOWERAGELIMIT");
                String ISREFER = dept_obj.getString("ISREFER");
                String ACTUALPARAMETERREFERENCEID = dept_obj.getString("ACTUALPARAMETERREFERENCEID");
                String IS_TELECONS_UNIT = dept_obj.getString("IS_TELECONS_UNIT");
                String UNIT_TYPE = dept_obj.optString("UNIT_TYPE");
                String TARIFF_ID = dept_obj.optString("TARIFF_ID");
                String CHARGE = dept_obj.optString("CHARGE");
                // Upper age used when the field is absent; BOUNDGENDERCODE below likewise falls
                // back to the empty string.
                String MAXAGELIMIT = "125";
                if (dept_obj.has("MAXAGELIMIT")) {
                    MAXAGELIMIT = dept_obj.getString("MAXAGELIMIT");
                }
                String BOUNDGENDERCODE;
                if (dept_obj.has("BOUNDGENDERCODE")) {
                    BOUNDGENDERCODE = dept_obj.getString("BOUNDGENDERCODE");
                } else {
                    BOUNDGENDERCODE = str;
                }
                this.result.add(new DepartmentInfo(UNITCODE, LOCCODE, LOCNAME, DEPTNAME, WORKINGDAYS, NEWPATPORTALLIMIT, OLDPATPORTALLIMIT, LOWERAGELIMIT, MAXAGELIMIT, ISREFER, ACTUALPARAMETERREFERENCEID, BOUNDGENDERCODE, IS_TELECONS_UNIT, UNIT_TYPE, unit_type_code, TARIFF_ID, CHARGE, IS_EPISODE_APPLICABLE, this.activity.centerCode, this.hos_code));
                // The list is re-sorted after each addition, so it is in comparator order once the
                // loop ends.
                Collections.sort(this.result, new b2(4));
            }
            // The adapter takes whichever patient is selected in the activity's patient spinner
            // when the response arrives.
            PrescriptionListAdapter Adapter = new PrescriptionListAdapter(this.activity, this.result, (PatientRecord) this.activity.patientSpinner.getSelectedItem());
            this.activity.departmentListView.setAdapter(Adapter);
            if (this.result.size() == 0) {
                this.activity.departmentListView.setVisibility(View.GONE);
                this.activity.noDataView.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.departmentListView.setVisibility(View.VISIBLE);
            this.activity.noDataView.setVisibility(View.GONE);
        } catch (JSONException e) {
            this.activity.progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }


}
