/*
 * Volley error callback for a TeleAppointmentActivity that hides the activity's progress view and
 * passes the error, with the activity as context, to ErrorHandler.handleVolleyError. With a null
 * activity the error is dropped without any message.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class TeleAppointmentErrorListener implements Response.ErrorListener {

    public final TeleAppointmentActivity activity;

    public TeleAppointmentErrorListener(TeleAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (activity != null) {
            activity.progressView.setVisibility(View.GONE);
            ErrorHandler.handleVolleyError(activity, volleyError);
        }
    }
}
