/*
 * Receives the department-list response for OPDAppointmentActivity: it hides the progress card,
 * rebuilds the activity's shared departments list from the JSON, sorts it by department name and
 * then reapplies whichever type filter the radio group shows. Errors also hide the progress card
 * and are passed on to ErrorHandler.handleVolleyError.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Appointment.model.Department;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeptListResponseListener implements Response.Listener, Response.ErrorListener {

    public final OPDAppointmentActivity activity;

    public DeptListResponseListener(OPDAppointmentActivity oPDAppointmentActivity) {
        this.activity = oPDAppointmentActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        OPDAppointmentActivity oPDAppointmentActivity = this.activity;
        oPDAppointmentActivity.progressCardView.setVisibility(8);
        ErrorHandler.handleVolleyError(oPDAppointmentActivity, error);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        OPDAppointmentActivity oPDAppointmentActivity = this.activity;
        oPDAppointmentActivity.progressCardView.setVisibility(8);
        ArrayList departmentList = oPDAppointmentActivity.departments;
        // The list is cleared before parsing, so a JSONException partway through leaves only the
        // departments parsed before the bad entry, and the filter below is not reapplied.
        departmentList.clear();
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("dept_list");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // CHARGE may be absent and then defaults to "0.00"; an empty value is turned into
                // "0" below.
                String optString = jSONObject.optString("CHARGE", "0.00");
                String string = jSONObject.getString("UNITCODE");
                String string2 = jSONObject.getString("LOCCODE");
                // Fields read and discarded here still throw JSONException when missing, so they
                // act as required-field checks for each entry.
                jSONObject.getString("LOCNAME");
                String string3 = jSONObject.getString("DEPTNAME");
                String string4 = jSONObject.getString("WORKINGDAYS");
                jSONObject.getString("NEWPATPORTALLIMIT");
                jSONObject.getString("OLDPATPORTALLIMIT");
                jSONObject.getString("LOWERAGELIMIT");
                jSONObject.optString("MAXAGELIMIT", "125");
                jSONObject.getString("ISREFER");
                String string5 = jSONObject.getString("ACTUALPARAMETERREFERENCEID");
                jSONObject.optString("BOUNDGENDERCODE", "");
                jSONObject.getString("IS_TELECONS_UNIT");
                jSONObject.getString("UNIT_TYPE");
                String string6 = jSONObject.getString("UNIT_TYPE_CODE");
                String string7 = jSONObject.getString("TARIFF_ID");
                if (optString.isEmpty()) {
                    optString = "0";
                }
                Department department = new Department();
                department.unitCode = string;
                department.locationCode = string2;
                department.deptName = string3;
                department.workingDays = string4;
                department.parameterReferenceId = string5;
                department.unitTypeCode = string6;
                department.tariffId = string7;
                department.charge = optString;
                departmentList.add(department);
            }
            // ValueMapper mode 0 yields deptName, so departments sort by String natural order,
            // which is case-sensitive ("Zoo" comes before "apple").
            Collections.sort(departmentList, Comparator.comparing(new ValueMapper(0)));
            // If no radio button is checked the id is -1 and no filter call is made.
            int checkedRadioButtonId = oPDAppointmentActivity.departmentTypeGroup.getCheckedRadioButtonId();
            // The radio ids map to the filter codes "ALL", "1" and "2", the same mapping
            // RadioGroupCheckListener mode 0 uses.
            if (checkedRadioButtonId == R.id.radio_all) {
                oPDAppointmentActivity.filterDepartments("ALL");
            } else if (checkedRadioButtonId == R.id.radio_general) {
                oPDAppointmentActivity.filterDepartments("1");
            } else if (checkedRadioButtonId == R.id.radio_special) {
                oPDAppointmentActivity.filterDepartments("2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(oPDAppointmentActivity, "Error parsing department data", 0).show();
        }
    }
}
