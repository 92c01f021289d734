/*
 * Reacts to selections in the screening screen's spinners, with the type given at construction
 * deciding which spinner it serves. Type 0 toggles the registration form by the chosen patient's
 * relation, 1 saves the chosen hospital code and requests its department list, and 3 requests the
 * locations for the chosen state. Any type above 3 records the chosen district code, and 2 does
 * nothing. Requests go through the shared Volley queue, and their listeners fill lists that are
 * created fresh on each selection.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.HospitalItem;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentOption;
import com.lanrano.aiimsgeneric.Teleconsultency.model.LocationItem;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import java.util.ArrayList;

public final class ScreeningSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final ScreeningActivity activity;

    public ScreeningSpinnerListener(ScreeningActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override 
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                // Only the relation "someone else", compared case-insensitively, reveals the form;
                // every other relation hides it.
                if (((PatientRecord) this.activity.forSpinner.getSelectedItem()).getRelation().equalsIgnoreCase("someone else")) {
                    this.activity.registrationFormLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.registrationFormLayout.setVisibility(View.GONE);
                    return;
                }
            case 1: {
                HospitalItem hos_item = (HospitalItem) this.activity.hospitalSpinner.getSelectedItem();
                String str = hos_item.code;
                // Code "-1" is treated as no hospital chosen: the department spinner is hidden (8
                // is View.GONE) and no request is sent.
                if (str.equalsIgnoreCase("-1")) {
                    this.activity.departmentSpinner.setVisibility(8);
                    Toast.makeText(this.activity, "Please select hospital.", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.activity.session.saveHospCode(str);
                ArrayList departmentOptions = new ArrayList<>();
                // The hospital code is appended straight to the base URL, e.g. code "5" gives
                // DEPARTMENT_LIST_URL + "5".
                String url = new StringBuilder().append(AppConstants.DEPARTMENT_LIST_URL).append(str).toString();
                DepartmentListResponseListener rl = new DepartmentListResponseListener(this.activity, departmentOptions);
                ScreeningSafeErrorListener el = new ScreeningSafeErrorListener(this.activity);
                // Method 0 is a GET, and the policy gives a 50000 ms timeout with one retry.
                StringRequest getDepartmentData = new StringRequest(0, url, rl, el);
                getDepartmentData.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                VolleySingleton.getInstance(this.activity).addToRequestQueue(getDepartmentData);
                // The department spinner is shown (0 is View.VISIBLE) as soon as the request is
                // queued, before any response arrives.
                this.activity.departmentSpinner.setVisibility(0);
                return;
            }
            case 2:
                break;
            case 3: {
                // Preselect the default state the first time the spinner fires
                if (this.activity.selectedIndex == 0) {
                    // Incrementing selectedIndex makes this forced selection of position 34 happen
                    // only once.
                    this.activity.stateSpinner.setSelection(34);
                    this.activity.selectedIndex++;
                }
                DepartmentOption selectedState = (DepartmentOption) this.activity.stateSpinner.getSelectedItem();
                String str = selectedState.code;
                ArrayList items = new ArrayList<>();
                String url = new StringBuilder().append(AppConstants.LOCATION_LIST_URL).append(str).toString();
                LocationListListener rl = new LocationListListener(this.activity, items);
                ErrorLogListener el = new ErrorLogListener();
                StringRequest post = new StringRequest(0, url, rl, el);
                post.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                VolleySingleton.getInstance(this.activity).addToRequestQueue(post);
                // stateCode is recorded after the request is queued, from the same selected item
                // used to build the URL.
                this.activity.stateCode = selectedState.code;
                break;
            }
            default:
                // Every type not matched above lands here, so a listener with a type above 3 must
                // be attached to the district spinner.
                this.activity.districtCode = ((LocationItem) this.activity.districtSpinner.getSelectedItem()).code;
                return;
        }
    }

    @Override 
    public final void onNothingSelected(AdapterView adapterView) {
    }


}
