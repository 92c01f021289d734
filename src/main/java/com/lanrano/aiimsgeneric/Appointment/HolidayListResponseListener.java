/*
 * Parses the holiday list response for the reschedule activity. Each holiday is appended to the
 * activity's two lists, once as a Calendar and once as a dd-MMM-yyyy string, and then
 * onHolidaysLoaded is called. A status other than "1", or any exception, shows a toast and
 * finishes the activity.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.Toast;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HolidayListResponseListener implements Response.Listener {
    public final AppointmentRescheduleActivity activity;

    public HolidayListResponseListener(AppointmentRescheduleActivity appointmentRescheduleActivity) {
        this.activity = appointmentRescheduleActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        AppointmentRescheduleActivity activity = this.activity;

        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // holiday_list is read before the status is checked, so a response without it ends in
            // the catch block even when status is not "1".
            JSONArray holidayList = jsonObject.getJSONArray("holiday_list");

            if (status.equalsIgnoreCase("1")) {
                for (int i = 0; i < holidayList.length(); i++) {
                    JSONObject holidayObject = holidayList.getJSONObject(i);
                    String holidayDateString = holidayObject.getString("VARHOLIDAYDATE");

                    // Each VARHOLIDAYDATE must match yyyy-MM-dd hh:mm:ss. One unparseable entry
                    // stops the loop and finishes the activity, while the entries before it stay
                    // in both lists.
                    Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).parse(holidayDateString);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The two lists stay index-aligned: position i in holidayCalendars and in
                    // holidayDates describes the same holiday.
                    activity.holidayCalendars.add(calendar);

                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    activity.holidayDates.add(displayFormat.format(date));
                }
                // Called only after every entry has been added, so onHolidaysLoaded sees the
                // complete lists.
                AppointmentRescheduleActivity.onHolidaysLoaded(activity);
            } else {
                Toast.makeText(activity, "Unable to fetch holiday list.", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to fetch holiday list.", Toast.LENGTH_LONG).show();
            activity.finish();
            e.printStackTrace();
        }
    }
}
