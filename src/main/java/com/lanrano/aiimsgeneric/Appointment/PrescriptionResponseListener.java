/*
 * Handles the result of a prescription request for an AppointmentScreen. A non-empty response body
 * is passed to ErrorHandler.openDocument under the name "prescription", and an empty one shows a
 * toast. The progress bar is hidden in every outcome. The action code only chooses which error
 * toast appears.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class PrescriptionResponseListener implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final AppointmentScreen adapter;
    public final ProgressBar progressBar;

    public PrescriptionResponseListener(AppointmentScreen consultationAdapter, ProgressBar progressBar, int i) {
        this.action = i;
        this.adapter = consultationAdapter;
        this.progressBar = progressBar;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ProgressBar progressBar = this.progressBar;
        String str = (String) obj;
        AppointmentScreen adapter = this.adapter;
        try {
            int length = str.length();
            Context context = adapter.context;
            if (length == 0) {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Prescription not found, pls try after sometime.", 0).show();
            } else {
                ErrorHandler.openDocument(context, "prescription", "prescription", str);
            }
            // 8 is View.GONE. The bar is hidden after either branch and again in the catch block,
            // so it is also hidden when opening the document throws.
            progressBar.setVisibility(8);
        } catch (Exception e) {
            progressBar.setVisibility(8);
            e.printStackTrace();
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressBar progressBar = this.progressBar;
        AppointmentScreen adapter = this.adapter;
        // Action 1 reports a missing prescription, and any other value reports the FTP server as
        // down. Both cases then hide the bar and pass the error to ErrorHandler.handleVolleyError.
        switch (this.action) {
            case 1:
                Context context = adapter.context;
                Toast.makeText(context, "Prescription not found, pls try after sometime.", 0).show();
                progressBar.setVisibility(8);
                ErrorHandler.handleVolleyError(context, volleyError);
                break;
            default:
                Context context2 = adapter.context;
                Toast.makeText(context2, "FTP server is down , pls try after sometime.", 0).show();
                progressBar.setVisibility(8);
                ErrorHandler.handleVolleyError(context2, volleyError);
                break;
        }
    }
}
