/*
 * Turns the lab-trends JSON array into a list of TESTNAME strings and shows them in
 * ReportTrendsFragment's reportsList, or shows the no-record view when there are none.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.y2;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ReportNamesResponseListener implements Response.Listener {
    public final ReportTrendsFragment fragment;
    public final ArrayList names;

    public ReportNamesResponseListener(ReportTrendsFragment fragment, ArrayList names) {
        this.fragment = fragment;
        this.names = names;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        ReportTrendsFragment trendsFragment = this.fragment;
        // The progress layout is hidden before parsing, so it goes away even on a JSONException.
        trendsFragment.progressLayout.setVisibility(View.GONE);

        try {
            JSONArray tests = new JSONArray(response);
            int count = tests.length();

            // Names are added in array order to the list ReportTrendsFragment created; duplicates
            // are kept.
            for (int index = 0; index < count; ++index) {
                this.names.add(tests.getJSONObject(index).getString("TESTNAME"));
            }

            if (trendsFragment.getActivity() != null) {
                ArrayAdapter adapter = new ArrayAdapter(trendsFragment.getActivity(), android.R.layout.simple_list_item_1, this.names);
                // An empty list still gets its adapter, but it is hidden and noRecordView is shown
                // instead.
                if (adapter.getCount() == 0) {
                    trendsFragment.noRecordView.setVisibility(View.VISIBLE);
                    trendsFragment.reportsList.setAdapter(adapter);
                    trendsFragment.reportsList.setVisibility(View.GONE);
                } else {
                    trendsFragment.reportsList.setAdapter(adapter);
                }
            }

            // The item click listener is attached even when the activity is null or the list is
            // empty.
            trendsFragment.reportsList.setOnItemClickListener(new y2(this, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
