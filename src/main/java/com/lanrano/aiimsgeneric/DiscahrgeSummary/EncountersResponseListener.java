/*
 * Receives the result of the encounters request for DischargeSummaryList as both its success and
 * its error listener. On success it parses the JSON, keeps only IPD encounters as DischargeEntry
 * objects in the activity's items, and sets a DischargeListAdapter on the list. On a request
 * error, a parse failure or when there is no IPD entry, it shows the no-record card and hides the
 * list and the progress card.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EncountersResponseListener implements Response.Listener, Response.ErrorListener {
    public final DischargeSummaryList activity;

    public EncountersResponseListener(DischargeSummaryList ds) {
        this.activity = ds;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = DischargeSummaryList.DEFAULT_INDEX;
        DischargeSummaryList ds = this.activity;
        volleyError.printStackTrace();
        // ErrorHandler reports the failure; then the empty-state card replaces the list.
        ErrorHandler.handleError(ds, volleyError);
        ds.noRecordCard.setVisibility(0);
        ds.listView.setVisibility(8);
        ds.progressCard.setVisibility(8);
    }

    @Override
    public final void onResponse(Object response) {

        String readAsLatin1 = (String) response;
        DischargeSummaryList ds = this.activity;
        ds.progressCard.setVisibility(8);
        try {
            // Re-decode the response body, received as Latin-1, as UTF-8
            JSONArray encountersJsonArr = new JSONObject(new String(readAsLatin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getJSONObject("encounters_list").getJSONArray("all_data");
            int i = 0;
            while (true) {
                int length = encountersJsonArr.length();
                ArrayList arrayList = ds.items;
                // After the last element, an empty items list, for example from a response with
                // only OPD encounters, switches to the no-record card.
                if (i >= length) {
                    if (arrayList.isEmpty()) {
                        ds.noRecordCard.setVisibility(0);
                        ds.listView.setVisibility(8);
                        ds.progressCard.setVisibility(8);
                    }
                    return;
                }
                JSONObject jSONObject2 = encountersJsonArr.getJSONObject(i);
                String encounterType = jSONObject2.getString("encounter_type");
                // Only IPD encounters are kept, and the match is case-sensitive.
                if (encounterType.equals("IPD")) {
                    String crNo = jSONObject2.getString("cr_no");
                    String department = jSONObject2.getString("department");
                    String unit = jSONObject2.getString("unit");
                    String dischargeStatus = jSONObject2.getString("encounter_status");
                    String dischargeDate = jSONObject2.getString("discharge_datetime");
                    String admissionNo = jSONObject2.getString("admission_no");
                    // The value is discarded, but getString throws if the key is absent, so an
                    // entry lacking it aborts the whole parse.
                    jSONObject2.getString("is_discharge_present");
                    DischargeEntry dischargeEntry = new DischargeEntry();
                    dischargeEntry.crNo = crNo;
                    dischargeEntry.department = department;
                    dischargeEntry.unit = unit;
                    dischargeEntry.dischargeStatus = dischargeStatus;
                    dischargeEntry.dischargeDate = dischargeDate;
                    dischargeEntry.admissionNo = admissionNo;
                    dischargeEntry.encounterType = encounterType;
                    arrayList.add(dischargeEntry);
                }


                CardView cardView = ds.progressCard;
                // Each pass binds a new adapter over the same items list, so the last one set
                // shows every IPD entry collected.
                DischargeListAdapter adapter = new DischargeListAdapter();
                adapter.context = ds;
                adapter.entries = arrayList;
                adapter.progressCard = cardView;
                ds.listView.setAdapter(adapter);
                i++;
            }
        } catch (Exception e) {
            // Any parse error shows the no-record card, even if some entries were already added.
            e.printStackTrace();
            ds.noRecordCard.setVisibility(0);
            ds.listView.setVisibility(8);
            ds.progressCard.setVisibility(8);
        }
    }
}
