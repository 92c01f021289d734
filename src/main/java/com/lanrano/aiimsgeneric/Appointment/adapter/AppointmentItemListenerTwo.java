package com.lanrano.aiimsgeneric.Appointment.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * A failed appointment action of the appointment list: handed to ErrorHandler with the list's
 * context.
 */
public final class AppointmentItemListenerTwo implements Response.ErrorListener {
    public final AppointmentAdapter2 adapter;

    public AppointmentItemListenerTwo(AppointmentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(adapter.context, error);
    }
}
