/*
 * Serves the transaction history screen in two roles. As its swipe-to-refresh listener it reloads
 * the patient filter spinner. As a Volley error listener it switches the screen to its empty state
 * and hands the error to ErrorHandler.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.util.Objects;

public final class TransactionRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final TransactionHistory activity;

    public TransactionRefreshListener(TransactionHistory activity) {
        this.activity = activity;
    }

    @Override 
    public final void onErrorResponse(VolleyError voleyError) {
        // Showing the empty state first also stops the refresh indicator before the error is
        // handled.
        this.activity.showNoRecords();
        Objects.toString(voleyError);
        ErrorHandler.handle(this.activity, voleyError);
    }

    @Override 
    public final void onRefresh() {
        this.activity.populateFilterSpinner();
    }


}
