package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the appointment action (cancel) of one row of the appointment list: SUCCESS "true"
 * reports the cancellation; anything else reports the failure.
 */
public final class AppointmentItemListenerOne implements Response.Listener<String> {
    public final AppointmentAdapter2 adapter;

    public AppointmentItemListenerOne(AppointmentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("SUCCESS").equals("true")) {
                Toast.makeText(adapter.context, "Appointment cancelled successfully.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, "Unable to cancel appointment. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
