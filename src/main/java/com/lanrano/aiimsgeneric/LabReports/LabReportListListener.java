/*
 * Turns the report-list answer into LabReportDetails rows and binds them to the given list view.
 * It also sends the request that produces that answer. request shows the progress card and POSTs a
 * JSON body with a bearer token, passing this object as both the success and the error listener.
 * onResponse parses, filters and binds the rows. onErrorResponse only hides progress and reports
 * the error. The adapter field holds the ReportListAdapter built for the latest answer.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.KeyMatchPredicate;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.e0;

/**
 * Answer of the patient's lab report list: the same encrypted test list as the doctor's normal
 * view (TestListListener), shown in the patient's report screens (Patient.PatientLabReports,
 * Patient.PatientLabReportsActivity) with ReportListAdapter.
 */
public final class LabReportListListener implements Response.Listener<String>, Response.ErrorListener {
    public final FragmentActivity activity;
    public final CardView progressCard;
    public final ListView listView;
    public final TextView noRecordText;
    public ReportListAdapter adapter;

    public LabReportListListener(FragmentActivity activity, CardView progressCard, ListView listView, TextView noRecordText) {
        this.activity = activity;
        this.progressCard = progressCard;
        this.listView = listView;
        this.noRecordText = noRecordText;
    }

    @Override
    public void onResponse(String response) {
        // Progress is hidden first, so it is off even when parsing fails below.
        progressCard.setVisibility(View.GONE);
        ArrayList<LabReportDetails> reports = new ArrayList<LabReportDetails>();
        try {
            // The response goes through e0.p before being parsed as a JSON array; each element is
            // one test with its own "parameters" array.
            JSONArray reportsArray = new JSONArray(e0.p(activity, response));
            for (int i = 0; i < reportsArray.length(); i++) {
                JSONObject reportObject = reportsArray.getJSONObject(i);
                JSONArray parametersArray = reportObject.getJSONArray("parameters");
                ArrayList<ReportListParamsDetails> parameters = new ArrayList<ReportListParamsDetails>();
                for (int j = 0; j < parametersArray.length(); j++) {
                    JSONObject parameterObject = parametersArray.getJSONObject(j);
                    // optString gives "NA" for an absent key, so a missing range counts as
                    // non-empty and passes the filter below; only a range sent as an empty string
                    // can fail it.
                    String parameterName = parameterObject.optString("parameterName", "NA");
                    String fromRefRange = parameterObject.optString("fromRefRange", "NA");
                    String toRefRange = parameterObject.optString("toRefRange", "NA");
                    String result = parameterObject.optString("result", "NA");
                    // Same rule as the doctor's list: one line per parameter name, and only lines
                    // with a range or a result.
                    if (!parameters.stream().anyMatch(new KeyMatchPredicate(parameterName, 1))
                            && (!fromRefRange.equals("") || (!toRefRange.equals("") && !result.equals("--")))) {
                        // Worked cases for the condition above. fromRefRange "", toRefRange "5",
                        // result "--" is skipped. fromRefRange "", toRefRange "5", result "7" is
                        // kept. fromRefRange "3" is kept whatever the other two hold.
                        parameters.add(new ReportListParamsDetails(parameterName, fromRefRange, toRefRange,
                                parameterObject.optString("unit", "NA"), parameterObject.optString("totRefRange", "NA"), result));
                    }
                }
                // Absent test fields become "NA", and a test whose parameters all fail the filter
                // is still added with an empty list.
                reports.add(new LabReportDetails(reportObject.optString("testName", "NA"), reportObject.optString("reqDNo", "NA"),
                        reportObject.optString("reportDate", "NA"), reportObject.optString("fasting", "NA"),
                        reportObject.optString("status", "NA"), parameters));
            }
        } catch (Exception e) {
            // A parse error stops the loop, but the reports parsed before it are still shown. A
            // failure on the first element leaves the list empty and shows the no-record text.
            e.printStackTrace();
        }
        // Each answer builds a new adapter, which replaces whatever the list view showed before.
        adapter = new ReportListAdapter(activity, reports, progressCard);
        listView.setAdapter(adapter);
        noRecordText.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The no-record text is not touched on error, and the list keeps its previous adapter.
        progressCard.setVisibility(View.GONE);
        ErrorHandler.showError(activity, error);
    }

    /**
     * POSTs the CR number and the app's hospital code (a patient's session keeps none) with the
     * session token (the doctor's normal-view endpoint); this listener shows the answer.
     */
    public void request(final SecurePreferences session) {
        progressCard.setVisibility(View.VISIBLE);
        // This object is passed as both the success and the error listener, so every outcome of
        // the request lands in this class.
        StringRequest request = new StringRequest(Request.Method.POST, DoctorLabReportFragment.TEST_REPORTS_URL, this, this) {
            @Override
            public byte[] getBody() {
                HashMap<String, String> body = new HashMap<String, String>();
                body.put("crNo", session.getCrNo());
                body.put("hosCode", AppConstants.hospitalCode);
                // The body is a JSON object with two fields, crNo and hosCode, encoded as UTF-8
                // under the declared JSON content type.
                return new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The token is read when Volley asks for the headers, not when the request is
                // built.
                headers.put("Authorization", "Bearer " + session.getToken());
                return headers;
            }
        };
        // 50 s timeout with one retry, which waits the same 50 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }
}
