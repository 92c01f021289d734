package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.KeyMatchPredicate;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import kotlinx.coroutines.e0;

/**
 * Answer of the patient's lab report list: the same encrypted test list as the doctor's normal
 * view (TestListListener), shown in the patient's LabReportFragment.
 */
public final class LabReportListListener implements Response.Listener<String>, Response.ErrorListener {
    public final LabReportFragment fragment;

    public LabReportListListener(LabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        LabReportFragment fragment = this.fragment;
        fragment.progressCard.setVisibility(View.GONE);
        ArrayList<LabReportDetails> reports = new ArrayList<LabReportDetails>();
        try {
            JSONArray reportsArray = new JSONArray(e0.p(fragment.getContext(), response));
            for (int i = 0; i < reportsArray.length(); i++) {
                JSONObject reportObject = reportsArray.getJSONObject(i);
                JSONArray parametersArray = reportObject.getJSONArray("parameters");
                ArrayList<ReportListParamsDetails> parameters = new ArrayList<ReportListParamsDetails>();
                for (int j = 0; j < parametersArray.length(); j++) {
                    JSONObject parameterObject = parametersArray.getJSONObject(j);
                    String parameterName = parameterObject.optString("parameterName", "NA");
                    String fromRefRange = parameterObject.optString("fromRefRange", "NA");
                    String toRefRange = parameterObject.optString("toRefRange", "NA");
                    String result = parameterObject.optString("result", "NA");
                    // Same rule as the doctor's list: one line per parameter name, and only lines
                    // with a range or a result.
                    if (!parameters.stream().anyMatch(new KeyMatchPredicate(parameterName, 1))
                            && (!fromRefRange.equals("") || (!toRefRange.equals("") && !result.equals("--")))) {
                        parameters.add(new ReportListParamsDetails(parameterName, fromRefRange, toRefRange,
                                parameterObject.optString("unit", "NA"), parameterObject.optString("totRefRange", "NA"), result));
                    }
                }
                reports.add(new LabReportDetails(reportObject.optString("testName", "NA"), reportObject.optString("reqDNo", "NA"),
                        reportObject.optString("reportDate", "NA"), reportObject.optString("fasting", "NA"),
                        reportObject.optString("status", "NA"), parameters));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.adapter = new ReportListAdapter(fragment.getActivity(), reports, fragment.progressCard);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.noRecordText.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressCard.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            ErrorHandler.showError(fragment.getActivity(), error);
        }
    }
}
