/*
 * Handles the lab-trends JSON array fetched by ParameterView. It picks the test whose DATA holds
 * the parameter the user selected and shows that test's name. It then turns every value of every
 * parameter into a TrendRecord row and binds the rows to the list through a TrendsAdapter in mode
 * 0. The rows list is the one ParameterView created, and the adapter gets the same list. A
 * JSONException is printed, and the list is then left without an adapter.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.LabReports.ReportListParamsDetails;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendParameter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendValue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParameterListResponseListener implements Response.Listener {
    public final ParameterView parameterView;
    public final ArrayList rows;

    public ParameterListResponseListener(ParameterView parameterView, ArrayList rows) {
        this.parameterView = parameterView;
        this.rows = rows;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        ParameterView view = this.parameterView;
        // The progress layout is hidden before parsing, so it disappears even when parsing fails.
        view.progressLayout.setVisibility(View.GONE);

        try {
            // With an empty array no test is ever assigned, so test stays an empty object and
            // getString("TESTNAME") below throws into the catch block.
            JSONArray tests = new JSONArray(response);
            JSONObject test = new JSONObject();
            int testIndex = 0;

            // Find the test containing the selected parameter; otherwise the last test is used
            searchTests:
            while (true) {
                int testCount = tests.length();
                ArrayList parameters;
                if (testIndex < testCount) {
                    test = tests.getJSONObject(testIndex);
                    parameters = TrendParameter.parseParameters(test.getJSONArray("DATA"));
                    int parameterIndex = 0;

                    while (true) {
                        if (parameterIndex >= parameters.size()) {
                            ++testIndex;
                            continue searchTests;
                        }

                        TrendParameter parameter = (TrendParameter) parameters.get(parameterIndex);
                        String parameterName = parameter.getParameterName();
                        // The target is the first selected parameter's name, compared ignoring
                        // case; with no selected parameters it is the empty string, which matches
                        // only a parameter with an empty name.
                        ArrayList selectedParams = view.reportDetails.params;
                        String selectedName;
                        if (selectedParams.size() > 0) {
                            ReportListParamsDetails firstParam = (ReportListParamsDetails) selectedParams.get(0);
                            selectedName = firstParam.parameterName;
                        } else {
                            selectedName = "";
                        }

                        if (selectedName.equalsIgnoreCase(parameterName)) {
                            // Breaking out here falls through to the display code with test still
                            // set to the matching entry.
                            break;
                        }

                        ++parameterIndex;
                    }
                }

                String testName = test.getString("TESTNAME");
                view.testNameView.setText(testName);
                parameters = TrendParameter.parseParameters(test.getJSONArray("DATA"));
                int index = 0;

                while (true) {
                    int parameterCount = parameters.size();
                    if (index >= parameterCount) {
                        // The adapter is created only after every parameter has been turned into
                        // rows; mode 0 selects the historyview_row layout and the graph-button
                        // listener.
                        TrendsAdapter adapter = new TrendsAdapter(this.parameterView, this.rows, 0);
                        view.parametersListView.setAdapter(adapter);
                        return;
                    }

                    TrendParameter parameter = (TrendParameter) parameters.get(index);
                    String parameterName = parameter.getParameterName();
                    String parameterCode = parameter.getParameterCode();
                    ArrayList values = parameter.getDetails();
                    int valueIndex = 0;

                    while (valueIndex < values.size()) {
                        TrendValue value = (TrendValue) values.get(valueIndex);
                        String entryDate = value.getEntryDate();
                        String result = value.getValue();
                        String range = value.getRange();
                        // Every character other than digits and dots is removed, e.g. "12.5 mg/dL"
                        // becomes "12.5" and "Positive" becomes an empty string.
                        String numericResult = result.replaceAll("[^0-9.]", "");
                        // The adapter hides the name section of rows with an empty name, so each
                        // parameter's values show as one group under a single name.
                        this.rows.add(new TrendRecord(parameterCode, parameterName, numericResult, range, entryDate));
                        ++valueIndex;
                        // Only the first row of a parameter carries its name
                        parameterName = "";
                    }

                    ++index;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
