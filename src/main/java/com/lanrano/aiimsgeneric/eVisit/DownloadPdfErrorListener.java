/*
 * On a failed PDF download, passes the error to ErrorHandler and hides the progress card of the
 * eVisitRequestList it was built with.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class DownloadPdfErrorListener implements Response.ErrorListener {
    public final eVisitRequestList activity;

    public DownloadPdfErrorListener(eVisitRequestList activity) {
        this.activity = activity;


    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ErrorHandler.handleVolleyError(this.activity, error);
        error.fillInStackTrace();
        this.activity.progressCard.setVisibility(View.GONE);
    }
}
