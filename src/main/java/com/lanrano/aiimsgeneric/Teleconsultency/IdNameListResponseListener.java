/*
 * Parses a reply that is a JSON array of objects with ID and NAME. Each object is appended to the
 * caller's list as a DepartmentOption, and that list is then set as the adapter of the screening
 * screen's stateSpinner.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentOption;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdNameListResponseListener implements Response.Listener {


    public final ScreeningActivity activity;

    public final ArrayList items;



    public IdNameListResponseListener(ScreeningActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public final void onResponse(Object response) {
        final String response1 = (String) response;

        try {
            JSONArray dataObj = new JSONArray(response1);
            for (int i = 0, indices = dataObj.length(); i < indices; i++) {
                JSONObject hospitalObj = dataObj.getJSONObject(i);
                // Both keys are required. A missing one throws, which leaves the earlier items in
                // the list and the spinner without a new adapter.
                String code = hospitalObj.getString("ID");
                String name = hospitalObj.getString("NAME");
                items.add(new DepartmentOption(code, name));
            }
            activity.stateSpinner.setAdapter(new ArrayAdapter(activity, R.layout.new_patient_custom_layout, items));
        } catch (JSONException e) {

            e.toString();
        }
    }
}
