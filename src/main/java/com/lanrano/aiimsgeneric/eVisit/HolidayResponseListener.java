/*
 * Collects holiday dates from a holiday-list reply into the eVisitDeptUnitList screen's holidays
 * list, reformatted as day-month-year text. The progress card is hidden first. A status other than
 * "1" shows a toast, and any exception while parsing stops the work quietly, keeping the dates
 * added so far.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HolidayResponseListener implements Response.Listener<String> {
    /**
     * The {@link eVisitDeptUnitList} instance to which this listener is bound.
     */
    public final eVisitDeptUnitList screen;

    /**
     * Constructor
     *
     * @param screen The {@link eVisitDeptUnitList} instance
     */
    public HolidayResponseListener(final eVisitDeptUnitList screen) {
        this.screen = screen;
    }

    /**
     * Handles success response.
     *
     * @param response The response.
     */
    @Override
    public final void onResponse(String response) {
        screen.progressBarCardView.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(response);

            String status = obj.getString("status");
            // holiday_list is read before status is checked, so a reply without it throws and
            // skips the toast even when status is not "1".
            JSONArray holidayArr = obj.getJSONArray("holiday_list");


            if (status.equalsIgnoreCase("1")) {
                for (int i = 0; i < holidayArr.length(); i++) {
                    JSONObject visit = holidayArr.getJSONObject(i);
                    String vdate = visit.getString("VARHOLIDAYDATE");



                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                    // Each date is parsed with the input pattern and printed again with the US
                    // locale, so month 03 becomes Mar; an unparsable entry ends the loop through
                    // the catch.
                    Date date = fmt.parse(vdate);
                    SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    vdate = fmtOut.format(date);
                    screen.holidays.add(vdate);
                }


            } else {
                screen.progressBarCardView.setVisibility(View.GONE);
                Toast.makeText(screen, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            screen.progressBarCardView.setVisibility(View.GONE);
            e.fillInStackTrace();
        }
    }
}
