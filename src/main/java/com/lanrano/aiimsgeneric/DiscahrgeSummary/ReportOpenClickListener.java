/*
 * Click handler for discharged rows: shows the progress card and queues a GET for the entry's
 * discharge summary, passing the admission number on to the response listener as the report's file
 * name.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import android.view.View;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final class ReportOpenClickListener implements View.OnClickListener {
    public final DischargeListAdapter adapter;
    public final DischargeEntry entry;

    public ReportOpenClickListener(DischargeListAdapter adapter, DischargeEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        DischargeEntry entry = this.entry;
        String readAsLatin1 = entry.crNo;
        String entryId = entry.admissionNo;
        DischargeListAdapter adapter = this.adapter;
        adapter.progressCard.setVisibility(0);
        // The CR number is appended directly to DISCHARGE_SUMMARY_URL, followed by admno; for
        // example CR 123 and admission 45 give a URL ending 123&admno=45.
        StringRequest request = new StringRequest(0, AppConstants.DISCHARGE_SUMMARY_URL + readAsLatin1 + "&admno=" + entryId, new ReportResponseListener(adapter, entryId), new ReportErrorListener(adapter));
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(request);
    }
}
