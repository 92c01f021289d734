package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * A failed appointment-list request of OPDAppointmentActivity: mode 0 the whole list, mode 1 the
 * list of one department. The loading card goes and the error is reported.
 */
public final class AppointmentListErrorListener implements Response.ErrorListener {
    public final OPDAppointmentActivity activity;
    public final int mode;

    public AppointmentListErrorListener(OPDAppointmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressCardView.setVisibility(View.GONE);
        if (this.mode == 1) {
            this.activity.noDepartmentText.setVisibility(View.VISIBLE);
        }
        ErrorHandler.handleVolleyError(this.activity, error);
    }
}
