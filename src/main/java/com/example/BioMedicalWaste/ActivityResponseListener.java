/*
 * Handles Volley results for the dashboard activity. A successful response is parsed as a JSON
 * array of locations and appended to the activity's location list. A failure becomes a toast whose
 * text depends on the mode fixed at construction. Both callbacks clear the activity's loading
 * state first, so loading ends whichever way the request completes.
 */
package com.example.BioMedicalWaste;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the error message in onErrorResponse; onResponse takes the same parsing path for
     * every mode.
     */
    public final int mode;
    public final BmwDashboardActivity activity;



    public ActivityResponseListener(BmwDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        switch (mode) {
            // Retrieving location details from backend
            default: {
                activity.setLoading(false);
                // The response must be a JSONArray; any other type throws ClassCastException here,
                // which the JSONException handler below does not catch.
                JSONArray locationArray = (JSONArray) response;
                try {
                    for (int i = 0; i < locationArray.length(); i++) {
                        JSONObject locationObject = locationArray.getJSONObject(i);
                        int locationTypeId = locationObject.getInt("hnum_LOCATION_TYPE_ID");
                        int locationId = locationObject.getInt("hnum_LOCATION_ID");
                        String locationType = locationObject.getString("hstr_LOCATION_TYPE");
                        String locationName = locationObject.getString("hstr_LOCATION_NAME");
                        Location2 location = new Location2();
                        location.locationTypeId = locationTypeId;
                        location.locationId = locationId;
                        location.locationType = locationType;
                        location.locationName = locationName;
                        // Appends to the existing list, so if element 3 fails to parse, elements 0
                        // to 2 have already been added and stay there.
                        activity.locations.add(location);
                    }
                    activity.locations.toString();
                } catch (JSONException e) {
                    activity.setLoading(false);
                    e.getMessage();
                    Toast.makeText(activity.getApplicationContext(), "Data parsing error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Modes 2 and 3 have their own messages; every other mode, including 0, falls through to
        // the save-failure toast.
        switch (mode) {
            // Retrieving location details from backend
            case 2: {
                activity.setLoading(false);
                error.getMessage();

                Toast.makeText(activity.getApplicationContext(), "Failed to fetch location details. Please check your network or server!", Toast.LENGTH_LONG).show();

                break;
            }
            case 3: {
                activity.setLoading(false);

                // Barcode check API error
                error.toString();
                Toast.makeText(activity, "Failed to check barcode status", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                activity.setLoading(false);
                error.toString();
                // Volley leaves networkResponse null when no HTTP reply arrived, for example on a
                // timeout or lost connection, so its body is read only when it is present.
                if (error.networkResponse != null) {
                    new String(error.networkResponse.data);
                }
                Toast.makeText(activity, "Failed to save data", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

}
