/*
 * Error handler for the discharge summary request: hides the adapter's progress card, shows a
 * short Report not found toast and prints the error, leaving the list unchanged.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ReportErrorListener implements Response.ErrorListener {
    public final DischargeListAdapter adapter;

    public ReportErrorListener(DischargeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        DischargeListAdapter adapter = this.adapter;
        adapter.progressCard.setVisibility(8);
        Toast.makeText(adapter.context, "Report not found", 0).show();
        volleyError.printStackTrace();
    }
}
