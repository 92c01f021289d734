/*
 * Handles the prescription response: a non-empty string is passed to ErrorHandler.openDocument
 * with "prescription" as both labels, an empty one shows a toast, and the progress bar is hidden
 * on every path.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class PrescriptionResponseListener2 implements Response.Listener {

    public final AppointmentScreen screen;

    public final ProgressBar progressBar;

    public PrescriptionResponseListener2(AppointmentScreen appointmentScreen, ProgressBar progressBar) {
        this.screen = appointmentScreen;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ProgressBar progressBar = this.progressBar;
        try {
            int length = str.length();
            AppointmentScreen appointmentScreen = this.screen;
            if (length != 0) {
                ErrorHandler.openDocument(appointmentScreen.context, "prescription", "prescription", str);
            } else {
                Toast.makeText(appointmentScreen.context, "FTP server is down , pls try after sometime.", 0).show();
            }
            progressBar.setVisibility(8);
        } catch (Exception e) {
            // Hiding the bar here too keeps it from staying visible when opening the document
            // throws, or when a null response makes length() fail.
            progressBar.setVisibility(8);
            e.printStackTrace();
        }
    }
}
