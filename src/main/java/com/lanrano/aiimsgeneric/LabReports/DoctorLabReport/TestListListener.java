/*
 * Builds the test list from the CrNoRequest reply: it hides the progress card, parses the text
 * returned by e0.p as a JSON array, turns each test into a LabReportDetails with a filtered
 * parameter list, appends these to the list given at construction, sorts it and hands it to a new
 * ReportListAdapter on the ListView. Any exception is printed and ends processing with the views
 * unchanged.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlinx.coroutines.e0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TestListListener implements Response.Listener {
    public final DoctorLabReportFragment fragment;
    /**
     * List passed in by the caller; entries are appended and never cleared here, so earlier
     * contents stay.
     */
    public final ArrayList reports;

    public TestListListener(DoctorLabReportFragment fragment, ArrayList arrayList) {
        this.fragment = fragment;
        this.reports = arrayList;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        DoctorLabReportFragment fragment = this.fragment;
        fragment.progressCard.setVisibility(View.GONE);
        try {
            JSONArray reportsArray = new JSONArray(e0.p(fragment.getContext(), str));
            for (int i = 0; i < reportsArray.length(); i++) {
                JSONObject reportObject = reportsArray.getJSONObject(i);
                // optString supplies "NA" for an absent key, so a missing field still yields a
                // row; only "parameters" is required and throws when absent.
                String testName = reportObject.optString("testName", "NA");
                String reqDNo = reportObject.optString("reqDNo", "NA");
                String dateTime = reportObject.optString("reportDate", "NA");
                String fasting = reportObject.optString("fasting", "NA");
                String status = reportObject.optString("status", "NA");
                JSONArray parametersArray = reportObject.getJSONArray("parameters");
                ArrayList readParametersList = new ArrayList();
                for (int j = 0; j < parametersArray.length(); j++) {
                    JSONObject parameterObject = parametersArray.getJSONObject(j);
                    String parameterName = parameterObject.optString("parameterName", "NA");
                    String fromRefRange = parameterObject.optString("fromRefRange", "NA");
                    String toRefRange = parameterObject.optString("toRefRange", "NA");
                    String unit = parameterObject.optString("unit", "NA");
                    String totRefRange = parameterObject.optString("totRefRange", "NA");
                    String result = parameterObject.optString("result", "NA");

                    // A parameter is kept only if no earlier one has its name and either
                    // fromRefRange is non-empty or toRefRange is non-empty with a result other
                    // than "--"; from "", to "5", result "--" is dropped, from "", to "5", result
                    // "12" is kept, and an absent from, read as "NA", always passes.
                    if (!readParametersList.stream().anyMatch(new KeyMatchPredicate(parameterName, 0)) &&
                            (!fromRefRange.equals("") ||
                                    (!toRefRange.equals("") && !result.equals("--"))))
                    {
                        readParametersList.add(new com.lanrano.aiimsgeneric.LabReports.ReportListParamsDetails(parameterName, fromRefRange, toRefRange, unit, totRefRange,result));
                    }
                    readParametersList.toString();
                }
                this.reports.add(new com.lanrano.aiimsgeneric.LabReports.LabReportDetails(testName, reqDNo, dateTime, fasting, status, readParametersList));
                Objects.toString(this.reports);
            }
            Collections.sort(this.reports, new androidx.constraintlayout.core.e(this, 3));
            DoctorLabReportFragment fragment2 = this.fragment;
            fragment2.adapter = new com.lanrano.aiimsgeneric.LabReports.ReportListAdapter(fragment2.getActivity(), this.reports, fragment2.progressCard);
            // When no test came back, the adapter is still attached but the ListView is hidden and
            // the no-record text shown; otherwise only the text is hidden.
            if (fragment2.adapter.reports.size() == 0) {
                fragment2.noRecordText.setVisibility(View.VISIBLE);
                fragment2.listView.setAdapter(fragment2.adapter);
                fragment2.listView.setVisibility(View.GONE);
                return;
            }
            fragment2.listView.setAdapter(fragment2.adapter);
            fragment2.noRecordText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
}
