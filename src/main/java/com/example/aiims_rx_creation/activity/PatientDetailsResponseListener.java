/*
 * Turns the patient details reply into the two lists on the details screen. Entries in
 * "inv_report" become investigation records and entries in "rx_list" become prescription records.
 * Both are first collected in the activity's own lists, then copied into the adapters, and finally
 * section visibility is updated. Network and parse failures end in a toast and leave the adapters
 * unchanged.
 */
package com.example.aiims_rx_creation.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.adaptor.InvestigationAdapter2;
import com.example.aiims_rx_creation.adaptor.RxListAdapter;
import com.example.aiims_rx_creation.model.AddressRecord;
import com.example.aiims_rx_creation.model.FourTextPair;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatientDetailsResponseListener implements Response.Listener, Response.ErrorListener {
    public final PatientDetailsActivity activity;

    public PatientDetailsResponseListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int requestCode = PatientDetailsActivity.REQUEST_CODE;
        PatientDetailsActivity activity = this.activity;
        activity.setLoading(false);
        volleyError.getMessage();
        Toast.makeText(activity, "Failed to fetch data from API", 0).show();
    }

    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        int requestCode = PatientDetailsActivity.REQUEST_CODE;
        PatientDetailsActivity activity = this.activity;
        // Loading is cleared before parsing, so it is off whether parsing succeeds or fails.
        activity.setLoading(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both lists are emptied first. If parsing then fails, they may hold a partial result
            // while the adapters still show the earlier one.
            activity.investigationList.clear();
            activity.rxList.clear();
            // A missing "inv_report" or "rx_list" throws JSONException, while an empty array just
            // gives an empty section.
            JSONArray invReport = jsonObject.getJSONArray("inv_report");
            for (int i = 0; i < invReport.length(); i++) {
                JSONObject item = invReport.getJSONObject(i);
                // Missing fields become empty strings rather than causing a failure.
                String testName = item.optString("TESTNAME", "");
                String reportDate = item.optString("REPORTDATE", "");
                String requestNo = item.optString("REQDNO", "");
                ArrayList investigationList = activity.investigationList;
                // first holds the test name, second the report date and third the request number.
                AddressRecord record = new AddressRecord();
                record.second = reportDate;
                record.third = requestNo;
                record.first = testName;
                investigationList.add(record);
            }
            JSONArray rxArray = jsonObject.getJSONArray("rx_list");
            for (int i = 0; i < rxArray.length(); i++) {
                JSONObject item = rxArray.getJSONObject(i);
                item.optString("HRGNUM_PUK", "");
                String episodeCode = item.optString("EPISODECODE", "");
                item.optString("DEPTCODE", "");
                item.optString("UNITCODE", "");
                String visitDate = item.optString("VISITDATE", "");
                item.optString("HOSPITALCODE", "");
                item.optString("PATNAME", "");
                item.optString("PATADDRESS", "");
                item.optString("DEPTNAME", "");
                String unitName = item.optString("UNITNAME", "");
                String visitNo = item.optString("VISITNO", "");
                item.optString("AGESEX", "");
                item.optString("HOSPITALNAME", "");
                item.optString("DECODE", "");
                ArrayList rxList = activity.rxList;
                // first holds the episode code, second the visit date, third the unit name and
                // fourth the visit number.
                FourTextPair rx = new FourTextPair();
                rx.first = episodeCode;
                rx.second = visitDate;
                rx.third = unitName;
                rx.fourth = visitNo;
                rxList.add(rx);
            }
            Objects.toString(activity.investigationList);
            Objects.toString(activity.rxList);
            InvestigationAdapter2 investigationAdapter = activity.investigationAdapter;
            ArrayList investigationList = activity.investigationList;
            // The adapter keeps its own item list, so the activity list is copied into it and the
            // adapter notified; later edits to the activity list do not appear until the next
            // copy.
            ArrayList investigationItems = investigationAdapter.items;
            investigationItems.clear();
            investigationItems.addAll(investigationList);
            investigationAdapter.notifyDataSetChanged();
            RxListAdapter rxAdapter = activity.rxAdapter;
            ArrayList rxList = activity.rxList;
            ArrayList rxItems = rxAdapter.items;
            rxItems.clear();
            rxItems.addAll(rxList);
            rxAdapter.notifyDataSetChanged();
            // Runs last, once both adapters hold the new items.
            activity.updateSectionVisibility();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to parse API response", 0).show();
        }
    }
}
