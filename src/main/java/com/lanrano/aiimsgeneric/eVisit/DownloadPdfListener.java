/*
 * Receives a downloaded report as text, hides the progress card and hands the body to
 * saveReportPdf. The file name is the given prefix plus the current date.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DownloadPdfListener implements Response.Listener {
    public final eVisitRequestList activity;

    public final String fileNamePrefix;

    public DownloadPdfListener(eVisitRequestList activity, String fileNamePrefix) {
        this.activity = activity;
        this.fileNamePrefix = fileNamePrefix;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.activity.progressCard.setVisibility(View.GONE);
        try {
            System.out.println("DownloadPDF response: " + response);
            Date time = Calendar.getInstance().getTime();
            // The date part is day-month-year with two-digit day and month, so two downloads with
            // the same prefix on the same day get the same name.
            this.activity.saveReportPdf(response, this.fileNamePrefix + new SimpleDateFormat("dd-MM-yyyy").format(time));
        } catch (Exception e) {
            e.fillInStackTrace();
            this.activity.progressCard.setVisibility(View.GONE);

        }
    }


}
