/*
 * Parses the server reply to an eVisit submission from eVisitRequestList and shows the outcome in
 * an alert dialog. The progress card is hidden first, then the body is decoded as JSON and its
 * success field picks the dialog. "1" shows the booked department, unit, room and queue number
 * with a View Request button. "0" shows the server message with an OK button. Both buttons use
 * ViewRequestClickListener, with action 0 and 1 respectively.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsjammu.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Response Listener for onResponse of successfully calling the request
 */
public final class EVisitResponseListener implements Response.Listener<String> {
    public final eVisitRequestList activity;

    /**
     * @param eVisitRequestList instance of the calling class (eVisitRequestList)
     */
    public EVisitResponseListener(eVisitRequestList eVisitRequestList) {
        this.activity = eVisitRequestList;
    }

    @Override
    public final void onResponse(final String response) {
        activity.progressCard.setVisibility(View.GONE);
        try {
            // Turns the string back into ISO-8859-1 bytes and reads them as UTF-8, so a UTF-8 body
            // that was decoded as Latin-1 gets its multibyte characters back; for example, the two
            // characters Ã© become é.
            final String responseWithUTF8 = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            final JSONObject root_response = new JSONObject(responseWithUTF8);
            // getString throws JSONException if success is missing, and any value other than "1"
            // or "0" shows no dialog at all.
            final String status = root_response.getString("success");
            if (status.equalsIgnoreCase("1")) {

                final String get_department = root_response.getString("department");
                final String get_unit = root_response.getString("unit");
                final String get_roomNo = root_response.getString("room_no");
                final String get_queueNo = root_response.getString("queue_no");
                final String get_message = root_response.getString("message");

                final AlertDialog.Builder alert_builder = new AlertDialog.Builder(activity);
                alert_builder.setCancelable(true);
                alert_builder.setIcon(R.drawable.successicon);
                alert_builder.setTitle(get_message);
                alert_builder.setMessage("eVisit request for " + activity.locationHelper.getPatientName() + " for " + get_department + "( " + get_unit + " ) in Room No: " + get_roomNo + " with Queue No: " + get_queueNo);
                alert_builder.setInverseBackgroundForced(true);
                alert_builder.setPositiveButton("View Request", new ViewRequestClickListener(this,0));
                alert_builder.create().show();
            }

            if (status.equalsIgnoreCase("0")) {

                final String get_message = root_response.getString("message");
                final AlertDialog.Builder alert_builder = new AlertDialog.Builder(this.activity);
                alert_builder.setCancelable(true);
                alert_builder.setIcon(R.drawable.successicon);
                alert_builder.setTitle("eVisit Facility");
                alert_builder.setMessage(get_message);
                alert_builder.setInverseBackgroundForced(true);
                alert_builder.setPositiveButton("OK", new ViewRequestClickListener(this,1));
                alert_builder.create().show();
            }

        } catch (final JSONException e) {
            // A parse error ends here with no dialog shown.
            activity.progressCard.setVisibility(View.GONE);
            e.fillInStackTrace();
        }
    }
}
