/*
 * Volley success callback that hides the progress bar and passes the string reply to the
 * activity's savePdf. The file name is the fixed prefix followed directly by today's date, and any
 * exception from that step is caught.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PdfSaveListener implements Response.Listener {
    public final OrderDetailsActivity activity;
    public final String fileNamePrefix;

    public PdfSaveListener(OrderDetailsActivity activity, String fileNamePrefix) {
        this.activity = activity;
        this.fileNamePrefix = fileNamePrefix;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        String response = (String) rawResponse;
        activity.progressBar.setVisibility(View.GONE);
        try {
            System.out.println("DownloadPDF response: " + response);
            // The date uses the dd-MM-yyyy pattern in the default time zone and is joined to the
            // prefix with no separator.
            String currentDate = new SimpleDateFormat("dd-MM-yyyy")
                    .format(Calendar.getInstance().getTime());
            activity.savePdf(response, fileNamePrefix + currentDate);
        } catch (Exception e) {
            e.fillInStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
