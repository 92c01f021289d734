package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/** The completion notice could not be sent; the consultation itself is already closed. */
public final class NotificationErrorListener implements Response.ErrorListener {
    public final Context context;

    public NotificationErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(context, error);
    }
}
