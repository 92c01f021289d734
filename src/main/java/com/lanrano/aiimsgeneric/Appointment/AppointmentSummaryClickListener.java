/*
 * On click, shows the activity's progress bar and sends a GET request for one appointment code,
 * scoped by the hospital code and the crNo of the activity's appointment, through the shared
 * Volley queue.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;

import app.util.text.Strings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final class AppointmentSummaryClickListener implements View.OnClickListener {
    public final AppointmentSummaryActivity activity;
    public final String appointmentCode;

    public AppointmentSummaryClickListener(AppointmentSummaryActivity appointmentSummaryActivity, String str) {
        this.activity = appointmentSummaryActivity;
        this.appointmentCode = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppointmentSummaryActivity appointmentSummaryActivity = this.activity;
        String crNo = appointmentSummaryActivity.appointment.crNo;
        View progressBar = appointmentSummaryActivity.progressBar;
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
        String code = this.appointmentCode;
        // The URL begins with appointmentUrl, the code and "&hospcode=". The hospital code,
        // "&crNo=" and crNo are passed along to be joined onto it.
        String url = Strings.appendThreeResult(
                new StringBuilder().append(AppConstants.appointmentUrl).append(code).append("&hospcode="),
                AppConstants.hospCode, "&crNo=", crNo);
        // Method 0 is Volley's Request.Method.GET.
        Request<String> stringRequest = new StringRequest(0, url,
                new androidx.camera.core.processing.d(appointmentSummaryActivity, progressBar, code, 6),
                new androidx.camera.camera2.internal.p(12, appointmentSummaryActivity, progressBar));
        // The timeout is 50 seconds with one retry. A backoff multiplier of 1 adds the current
        // timeout to itself, so the retry waits up to 100 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(appointmentSummaryActivity).addToRequestQueue(stringRequest);
    }
}
