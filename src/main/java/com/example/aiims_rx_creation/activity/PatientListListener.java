/*
 * Handles both outcomes of the patient-visit request for the prescription-history screen. A reply
 * with status "1" and a pat_details array replaces the activity's prescriptions list with
 * five-field visit records, optionally filtered to the selected department. It then shows either
 * the list or the empty card and creates or refreshes the adapter. A failure or a parse error only
 * stops the progress indicator.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.TextPair;

/**
 * Handles response and error for patient list fetch.
 */
public final class PatientListListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final ViewMoreRxActivity activity;

    public PatientListListener(ViewMoreRxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        final ViewMoreRxActivity rxActivity = activity;
        error.getMessage();
        // A failed request leaves the list and the views unchanged and only stops the progress
        // indicator.
        rxActivity.setProgressVisible(false);
    }

    @Override
    public final void onResponse(Object data) {
        final ViewMoreRxActivity rxActivity = activity;
        try {
            org.json.JSONObject root = new org.json.JSONObject((String) data);
            // optString returns "" for a missing status, so such a reply is ignored like any
            // status other than "1", and the current list stays on screen.
            if ("1".equals(root.optString("status"))) {
                org.json.JSONArray details = root.optJSONArray("pat_details");
                if (details != null) {
                    java.util.ArrayList dl = rxActivity.prescriptions;
                    dl.clear();
                    for (int i = 0; i < details.length(); i++) {
                        org.json.JSONObject patient = details.getJSONObject(i);
                        // A missing field becomes "NA" instead of failing, so one incomplete visit
                        // does not drop the whole reply.
                        String vd = patient.optString("VISITDATE", "NA");
                        String dn = patient.optString("DEPTNAME", "NA");
                        String un = patient.optString("UNITNAME", "NA");
                        String vn = patient.optString("VISITNO", "NA");
                        String ec = patient.optString("EPISODECODE", "NA");
                        // When a department is selected, keep only visits of that department
                        if (!rxActivity.selectedDepartmentCode.equals("0")) {
                            // The filter compares names, not codes: it looks up the selected code
                            // in departments and keeps a visit only if its DEPTNAME equals that
                            // name. For example, code "12" mapped to "Medicine" keeps only
                            // "Medicine" visits; if the code is not in the list, match stays null
                            // and every visit is skipped.
                            String sc = rxActivity.selectedDepartmentCode;
                            String match = null;
                            for (Object entry : rxActivity.departments) {
                                TextPair p = (TextPair) entry;
                                if (p.first.equals(sc)) { match = p.second; break; }
                            }
                            if (!dn.equals(match)) continue;
                        }
                        com.example.aiims_rx_creation.model.FiveTextRecord record = new com.example.aiims_rx_creation.model.FiveTextRecord();
                        record.first = vd;
                        record.second = dn;
                        record.third = un;
                        record.fourth = vn;
                        record.fifth = ec;
                        // visitNo and episodeCode repeat the fourth and fifth fields under their
                        // own names.
                        record.visitNo = vn;
                        record.episodeCode = ec;
                        dl.add(record);
                    }
                    // The check runs after filtering, so a department with no visits shows the
                    // empty card even when the reply had entries.
                    if (dl.isEmpty()) {
                        ((androidx.recyclerview.widget.RecyclerView) rxActivity.binding.recyclerView).setVisibility(android.view.View.GONE);
                        ((androidx.cardview.widget.CardView) rxActivity.binding.emptyCard).setVisibility(android.view.View.VISIBLE);
                    } else {
                        ((androidx.recyclerview.widget.RecyclerView) rxActivity.binding.recyclerView).setVisibility(android.view.View.VISIBLE);
                        ((androidx.cardview.widget.CardView) rxActivity.binding.emptyCard).setVisibility(android.view.View.GONE);
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = rxActivity.adapter;
                        // The adapter is created once and holds this same list object. Later
                        // replies refill it in place and only need notifyDataSetChanged; assigning
                        // a new list to prescriptions would leave the adapter showing the old one.
                        if (adapter == null) {
                            String crNo = rxActivity.crNumber;
                            androidx.appcompat.app.z pd = rxActivity.progressDialog;
                            com.example.aiims_rx_creation.adaptor.PrescriptionListAdapter ad = new com.example.aiims_rx_creation.adaptor.PrescriptionListAdapter();
                            ad.context = rxActivity;
                            ad.prescriptions = dl;
                            ad.header = crNo;
                            ad.dialog = pd;
                            rxActivity.adapter = ad;
                            ((androidx.recyclerview.widget.RecyclerView) rxActivity.binding.recyclerView).setAdapter(ad);
                        } else adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (org.json.JSONException e) { e.printStackTrace(); }
        // This runs whether the reply was used, ignored or failed to parse, so the indicator stops
        // in each of those cases.
        rxActivity.setProgressVisible(false);
    }
}
