/*
 * Turns the report-date reply into the fragment's report list: it hides the progress card, parses
 * the text as a JSON array, rebuilds fragment.reports from the RD, RU and TC fields of each
 * object, keeps the list newest first through ReportComparator, and then calls showReports or
 * showEmptyState.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.LabReports.Model.ReportItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDateListener implements Response.Listener {
    public final DoctorLabReportFragment fragment;

    public ReportDateListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        DoctorLabReportFragment fragment = this.fragment;
        fragment.progressCard.setVisibility(View.GONE);
        try {
            if (str == null || str.isEmpty()) {
                fragment.showEmptyState();
                return;
            }

            JSONArray jsonArray = new JSONArray(str);
            ArrayList reports = fragment.reports;
            // The old list is cleared before the length check, so an empty array also wipes
            // reports shown earlier.
            reports.clear();

            if (jsonArray.length() == 0) {
                fragment.showEmptyState();
                return;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every key here is read with getString even when its value is dropped, so one
                // missing key throws and the whole reply ends in showEmptyState, with reports
                // already added left in the list.
                jsonObject.getString("Rno");
                String reportDate = jsonObject.getString("RD");
                jsonObject.getString("LN");
                String reportUrl = jsonObject.getString("RU");
                jsonObject.getString("TN");
                jsonObject.getString("SN");
                jsonObject.getString("Rdo");
                jsonObject.getString("RHC");
                String testCode = jsonObject.getString("TC");
                jsonObject.getString("CHc");
                reports.add(new ReportItem(reportDate, reportUrl, testCode));

                // Sort the reports by date in descending order
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Sorting runs after each add, so the list is in order once the loop ends.
                Collections.sort(reports, new ReportComparator(0,fragment,dateFormat));
            }
            if (!reports.isEmpty()) {
                fragment.showReports();
            } else {
                fragment.showEmptyState();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            fragment.showEmptyState();
        }
    }
}
