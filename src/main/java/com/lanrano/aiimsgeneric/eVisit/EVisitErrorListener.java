/*
 * Handles a failed Volley request from eVisitRequestList by hiding its progress card and passing
 * the error to ErrorHandler.handleVolleyError, with the activity as context.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class EVisitErrorListener implements Response.ErrorListener {

    public final eVisitRequestList activity;

    public EVisitErrorListener(eVisitRequestList actvity){
        this.activity=actvity;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        activity.progressCard.setVisibility(View.GONE);
        ErrorHandler.handleVolleyError(activity, error);
    }
}
