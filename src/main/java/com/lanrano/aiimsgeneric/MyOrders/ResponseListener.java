/*
 * Hides the activity's progress bar. It then either warns about an empty body or hands the body to
 * ErrorHandler.showResult. The file name is built from the CR number, so crNo "12345" gives
 * "eVisitInvoice_12345".
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * The e-visit invoice (a Base64 PDF): saved under the CR number and opened.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final OrderDetailsActivity activity;
    public final String crNo;

    public ResponseListener(OrderDetailsActivity activity, String crNo) {
        this.activity = activity;
        this.crNo = crNo;
    }

    @Override
    public void onResponse(String body) {
        activity.progressBar.setVisibility(View.GONE);
        if (body == null || body.length() == 0) {
            Toast.makeText(activity, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
            return;
        }
        ErrorHandler.showResult(activity, "Mytransactions", "eVisitInvoice_" + crNo, body);
    }
}
