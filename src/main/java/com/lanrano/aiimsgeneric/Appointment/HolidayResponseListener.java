package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hospital's holiday list for the OPD slot screen: each VARHOLIDAYDATE (dd-MMM-yyyy) goes
 * into excludedDates, then the date strip is built without those dates.
 */
public final class HolidayResponseListener implements Response.Listener<String> {
    public final OPDAppointmentSlotSelectionActivity activity;

    public HolidayResponseListener(OPDAppointmentSlotSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optString("status").equalsIgnoreCase("1")) {
                JSONArray holidayList = obj.getJSONArray("holiday_list");
                for (int i = 0; i < holidayList.length(); i++) {
                    this.activity.excludedDates.add(holidayList.getJSONObject(i).getString("VARHOLIDAYDATE"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        OPDAppointmentSlotSelectionActivity.populateSlots(this.activity);
    }
}
