/*
 * Fills the screening form's district spinner from a JSON array of locations, each object giving
 * an ID and a NAME, and preselects the entry whose text is Rae Bareli, ignoring case. Items are
 * appended to a list supplied by the caller, which is not cleared here, so a repeated response
 * adds its entries after the earlier ones.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lanrano.aiimsjammu.R;
import com.lanrano.aiimsgeneric.Teleconsultency.model.LocationItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationListListener implements Response.Listener {
    public final ScreeningActivity activity;
    public final ArrayList locations;

    public LocationListListener(ScreeningActivity activity, ArrayList locations) {
        this.activity = activity;
        this.locations = locations;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String)obj;

        ScreeningActivity thisActivity = activity;

        try {
            JSONArray jArray = new JSONArray(response);

            for (int index = 0; index < jArray.length(); index++) {
                JSONObject obj1 = jArray.getJSONObject(index);
                String id = obj1.getString("ID");
                String  name = obj1.getString("NAME");
                LocationItem locationItem = new LocationItem(id, name);
                locations.add(locationItem);
            }

            // ArrayAdapter shows each LocationItem through its toString, which is also the text
            // the search below compares.
            ArrayAdapter adapter = new ArrayAdapter(thisActivity, R.layout.new_patient_custom_layout, locations);
            thisActivity.districtSpinner.setAdapter(adapter);

            int pos = 0;

            boolean posFound = false;
            int p=0;

            // preselect the first entry named "Rae Bareli", if any
            while (true) {

                // The loop stops at the first match, so with duplicate names the earliest wins; if
                // nothing matches, pos stays 0 and the first district is selected.
                if (posFound) {
                    break;
                }

                if (p >= thisActivity.districtSpinner.getCount()) break;
                posFound = thisActivity.districtSpinner.getItemAtPosition(p).toString().equalsIgnoreCase("Rae Bareli");
                if (posFound) pos = p;
                p++;
            }

            thisActivity.districtSpinner.setSelection(pos);

        } catch (Exception e) {
            e.toString();
        }
    }
}
