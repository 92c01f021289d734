/*
 * Parses the holiday-list reply for the slot selection screen. When the status is "1", each
 * entry's date becomes a Calendar plus a "dd-MMM-yyyy" label, both appended to the activity's
 * lists, and the calendar is then refreshed. Any other status refreshes the calendar without
 * additions. Any exception is printed, and no refresh follows.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HolidayListResponseListener implements Response.Listener<String> {
  public final SlotSelectionActivity activity;

  public HolidayListResponseListener(final SlotSelectionActivity act) {
    this.activity = act;
  }

  @Override
  public final void onResponse(final String response) {
    JSONObject obj;
    JSONArray holidayList;
    String status;
    int slotIndex;
    try {
      obj = new JSONObject(response);
      status = obj.getString("status");
      // The array is read before the status check, so a reply with no holiday_list throws and
      // skips the refresh even when the status is not "1".
      holidayList = obj.getJSONArray("holiday_list");
      if (status.equalsIgnoreCase("1")) {
        for (int i = 0; i < holidayList.length(); i++) {
          final JSONObject holiObj = holidayList.getJSONObject(i);
          final String targetDate = holiObj.getString("VARHOLIDAYDATE");
          final DateFormat originalFormat =
              new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
          final DateFormat targetFormat =
              new SimpleDateFormat("yyyy-MM-dd", Locale.US);
          // A value in year-month-day hour:minute:second form is parsed here and reformatted to
          // year-month-day on the next line; unparseable text throws and ends the whole loop.
          final Date date = originalFormat.parse(targetDate);
          final String formattedDate = targetFormat.format(date);
          System.out.println(formattedDate);
          slotIndex = SlotSelectionActivity.maxSlots;
          final Calendar cal = Calendar.getInstance();
          cal.setTime(date);
          // Each holiday adds one entry to calendarDates and one to dateLabels, in the same order,
          // so matching indexes refer to the same day.
          activity.calendarDates.add(cal);
          final String dateToPrint = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date);
          activity.dateLabels.add(dateToPrint);
        }
        SlotSelectionActivity.refreshCalendar(activity);
      } else {
        SlotSelectionActivity.refreshCalendar(activity);
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
