/*
 * Handles a failed bill PDF request: it hides the adapter's progress card and passes the error,
 * with the adapter's context, to ErrorHandler for reporting.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class PdfErrorListener implements Response.ErrorListener {
    public final PassbookAdapter adapter;

    public PdfErrorListener(PassbookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.progressCard.setVisibility(View.GONE);
        ErrorHandler.handleVolleyError(adapter.context, error);
        error.printStackTrace();
    }
}
