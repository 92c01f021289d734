/*
 * Handles the holiday list response for the appointment slot screen. On status 1 each holiday is
 * added to the activity's enabledDates as a Calendar and to bookedDates as a day-month-year
 * string, after which the slot loader runs. Any other status, or any parse failure, hides the
 * progress card instead of loading slots.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HolidayListListener implements Response.Listener {
    public final TeleAppointmentSlotSelectionActivity activity;

    public HolidayListListener(TeleAppointmentSlotSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {

        String response = (String)obj;

        TeleAppointmentSlotSelectionActivity activity1 = this.activity;

        try {
          JSONObject response1 = new JSONObject(response);
            String status = response1.getString("status");
            // The array is read before the status check, so a response lacking holiday_list throws
            // and reaches the catch even when the status is not 1, skipping the toast.
            JSONArray jsonArray = response1.getJSONArray("holiday_list");
            String holiday_date_str = "";

            if (status.equalsIgnoreCase("1")) {


                for (int i=0; i<jsonArray.length(); i++) {

                    JSONObject holidayObj = jsonArray.getJSONObject(i);
                    holiday_date_str = holidayObj.getString("VARHOLIDAYDATE");
                    // hh is the 12-hour clock field; only the date part survives into the
                    // dd-MMM-yyyy string stored in bookedDates.
                    SimpleDateFormat sdf_from = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                    SimpleDateFormat sdf_to = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date holiday_date = sdf_from.parse(holiday_date_str);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(holiday_date);
                    activity1.enabledDates.add(calendar);
                    SimpleDateFormat sdf_to1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    activity1.bookedDates.add(sdf_to1.format(holiday_date));

                }
                TeleAppointmentSlotSelectionActivity.loadSlots(activity1);


            } else {
                activity1.progressBarCardView.setVisibility(View.GONE);
                Toast.makeText(activity1, "Something went wrong", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // Dates parsed before a failure stay in both lists, and loadSlots is not called.
            activity1.progressBarCardView.setVisibility(View.GONE);
            e.printStackTrace();

        }
    }

}
