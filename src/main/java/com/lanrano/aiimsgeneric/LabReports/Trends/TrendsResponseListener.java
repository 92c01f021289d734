/*
 * Turns the trends reply into rows for the trends list. It picks the record at TrendsFragment's
 * testValue index from the top-level JSON array and shows its TESTNAME. It then parses the
 * record's DATA array into TrendParameter objects and appends one TrendRecord per TrendValue to
 * the shared items list. Finally it binds a TrendsAdapter over that list to the fragment's
 * ListView.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendParameter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrendsResponseListener implements Response.Listener<String>{

    public final TrendsFragment fragment;
    /**
     * Raw list owned by TrendsFragment. Rows are appended, not replaced, so any existing contents
     * stay ahead of the new rows.
     */
    public final ArrayList items;

    public TrendsResponseListener(TrendsFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onResponse(String response) {

        // The progress area is hidden before parsing, so it disappears even when the reply fails
        // to parse.
        this.fragment.progressLayout.setVisibility(View.GONE);
        try {
            JSONObject record = (new JSONArray(response)).getJSONObject(this.fragment.testValue);

            this.fragment.testNameView.setText(record.getString("TESTNAME"));

            JSONArray trendParameterArray = record.getJSONArray("DATA");

            ArrayList<TrendParameter> parameters = TrendParameter.parseParameters(trendParameterArray);
            for (int i = 0; i < parameters.size(); i++) {
                TrendParameter trendParameter = parameters.get(i);

                String parameterName = trendParameter.getParameterName();
                String parameterCode = trendParameter.getParameterCode();

                ArrayList<TrendValue> trendValues = trendParameter.getDetails();

                // Rows keep the server's order. For example, a parameter with three values gives
                // three records that share its code: the first carries the name and the next two
                // carry "".
                for (int j = 0; j < trendValues.size(); j++) {

                    TrendValue trendValue = trendValues.get(j);

                    String entryDate = trendValue.getEntryDate();
                    String parameterValue = trendValue.getValue();
                    String parameterRange = trendValue.getRange();

                    items.add(new TrendRecord(parameterCode, parameterName, parameterValue, parameterRange, entryDate));

                    // Only the first row of a parameter carries its name
                    parameterName = "";

                }

            }

            // No adapter is set once the fragment has lost its activity, although the items list
            // already holds the parsed rows.
            if (fragment.getActivity() != null) {
                TrendsAdapter adapter = new TrendsAdapter(fragment.getActivity(), items, 1);
                fragment.listView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
