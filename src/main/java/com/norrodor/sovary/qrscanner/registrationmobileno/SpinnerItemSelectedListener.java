/*
 * Reacts to spinner selections on CreateProfile in one of three modes. Mode 0 only records the
 * position in stateIndex. Mode 1 serves the state spinner: it looks up that state's code in the
 * JSON from readResponseJson, fills the district spinner from districtsByState, and attaches a
 * mode 2 listener to it. Any other mode serves the district spinner: it finds the district under
 * the currently selected state and stores its name in dobText and its code in selectedDistrict.
 * States are matched by name against the states list, and districts by position, so the lists and
 * the JSON must agree in names and order.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final CreateProfile profile;

    public SpinnerItemSelectedListener(CreateProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                String selectedState = parent.getItemAtPosition(position).toString();
                // SubmitProfileClickListener later maps this position to M, F or O.
                profile.stateIndex = position;
                break;

            case 1:
                parent.getSelectedItemPosition();
                // Look up the code of the selected state; stays empty if not found
                String valuee = "";
                try {
                    // states is indexed by spinner position, so position 3 compares states.get(3)
                    // with each entry's name and stops at the first match. A position beyond the
                    // list throws IndexOutOfBoundsException, which this catch does not handle.
                    String stateName = profile.states.get(position);
                    // The whole JSON text is parsed again on every selection.
                    JSONArray jsonArray = new JSONArray(profile.readResponseJson());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stateObject = jsonArray.getJSONObject(i);
                        if (stateObject.getString("name").equals(stateName)) {
                            valuee = stateObject.getString("code");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The state code is written to profile.selectedGender.
                profile.selectedGender = valuee;
                // Update the district Spinner based on the selected state
                List<String> districts = profile.districtsByState.get(position); // Get districts for the selected state
                // A new adapter replaces the district list on each state pick, so the district
                // choices always follow the chosen state.
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(profile, android.R.layout.simple_spinner_item, districts);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                profile.spinnerDistrict.setAdapter(districtAdapter);
                districtAdapter.notifyDataSetChanged();
                // Both listeners are attached here once per state selection, and each time they
                // replace the previous listener objects.
                profile.spinnerDistrict.setOnItemSelectedListener(new SpinnerItemSelectedListener(profile, 2));
                profile.edit_profile_btn.setOnClickListener(new SubmitProfileClickListener(profile));
                break;
            default:
                parent.getSelectedItemPosition();
                // Set before the lookup, so districtIndex holds the new position even if the JSON
                // lookup fails.
                profile.districtIndex = position;
                // The state comes from the state spinner's current selection, not from this event,
                // so the district is resolved under whichever state is showing.
                int selectedPosition = profile.spinnerstate.getSelectedItemPosition();
                int selectedItemPosition = profile.districtIndex;
                // Look up the name and code of the selected district; the code stays empty if not found
                String valuee2 = "";

                try {
                    String stateName = profile.states.get(selectedPosition);
                    // pinText receives the state name before the scan, so it changes even when the
                    // district lookup then fails.
                    profile.pinText = stateName;
                    JSONArray jsonArray = new JSONArray(profile.readResponseJson());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stateObject = jsonArray.getJSONObject(i);
                        if (stateObject.getString("name").equals(stateName)) {
                            JSONArray districtsArray = stateObject.getJSONArray("districts");

                            // Taken by position, so the JSON districts array must be in the same
                            // order as the spinner's list. A position past its end throws
                            // JSONException, which is caught below and leaves dobText unchanged.
                            JSONObject districtObject = districtsArray.getJSONObject(selectedItemPosition);
                            profile.dobText = districtObject.getString("name");
                            valuee2 = districtObject.getString("code");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                profile.selectedDistrict = valuee2;
                break;
        }
    }

    /**
     * Losing the selection changes no stored values, so the previous state and district stay in
     * effect.
     */
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

}
