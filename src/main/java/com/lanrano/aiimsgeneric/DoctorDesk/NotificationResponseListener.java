/*
 * Confirms with a toast that the completion notice was accepted, without reading the response
 * body. NotificationErrorListener handles the failure side of the same request.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

/** The patient was told that the consultation is complete (FcmNotificationRequest). */
public final class NotificationResponseListener implements Response.Listener<String> {
    public final Context context;

    public NotificationResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(context, "Patient notified.", Toast.LENGTH_SHORT).show();
    }
}
