/*
 * Volley error callback for the QMS slip screen: it hides the activity's progress bar and hands
 * the error to the shared ErrorHandler.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class QMSSlipErrorListener implements Response.ErrorListener {
    public final QMSSlipActivity activity;

    public QMSSlipErrorListener(QMSSlipActivity qmsSlipActivity) {
        this.activity = qmsSlipActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The bar is hidden first, so the spinner does not stay visible after a failed request.
        activity.progressBar.setVisibility(View.GONE);
        ErrorHandler.handleVolleyError(activity, volleyError);
    }
}
