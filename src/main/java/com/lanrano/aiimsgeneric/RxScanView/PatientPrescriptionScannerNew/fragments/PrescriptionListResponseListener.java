/*
 * Turns the JSON visit list into PatientPrescriptionItem rows and shows them in
 * PrescriptionListFragment's list. PrescriptionDetailResponseListener reuses parseVisits for its
 * own answer. onResponse hides the progress layout first, whatever the outcome. It then appends
 * the parsed visits to the list given at construction, which the fragment keeps as
 * prescriptionItems once it holds a row.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the patient's visit list for prescription upload ("pat_details", one object a visit):
 * fills the given list and shows it with the prescription kind of PrescriptionListAdapter, or the
 * no-records layout when there is no visit.
 */
public final class PrescriptionListResponseListener implements Response.Listener<String> {
    public final PrescriptionListFragment fragment;
    /**
     * Raw list filled in place: onResponse appends to it, so any rows it already holds stay in
     * front of the new ones.
     */
    public final ArrayList items;

    public PrescriptionListResponseListener(PrescriptionListFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    /** Reads the visits of a "pat_details" answer, in the order PatientPrescriptionItem takes. */
    public static ArrayList<PatientPrescriptionItem> parseVisits(String response) throws JSONException {
        ArrayList<PatientPrescriptionItem> visits = new ArrayList<PatientPrescriptionItem>();
        // A reply that is not a JSON object, or that has no "pat_details" array, throws here, and
        // the caller gets no visits at all.
        JSONArray details = new JSONObject(response).getJSONArray("pat_details");
        for (int i = 0; i < details.length(); i++) {
            JSONObject visit = details.getJSONObject(i);
            // Keys read with getString must be present, or the whole parse throws and every visit
            // read so far is lost with the local list. SEATID defaults to "0", and VISITTYPE and
            // STATUS default to "".
            visits.add(new PatientPrescriptionItem(visit.getString("HRGNUM_PUK"), visit.getString("EPISODECODE"),
                    visit.getString("DEPTCODE"), visit.getString("VISITNO"), visit.getString("DEPTNAME"),
                    visit.getString("UNITNAME"), visit.getString("UNITCODE"), visit.getString("HOSPITAL_CODE"),
                    visit.optString("SEATID", "0"), visit.optString("VISITTYPE", ""), visit.getString("VISITDATE"),
                    visit.optString("STATUS", "")));
        }
        return visits;
    }

    @Override
    public void onResponse(String response) {
        PrescriptionListFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        try {
            // addAll runs only when parseVisits returns, so a failed parse adds nothing, not a
            // partial list.
            items.addAll(parseVisits(response));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a failed parse when the list started empty; no adapter is set in that
        // case.
        if (items.isEmpty()) {
            fragment.noRecordsLayout.setVisibility(View.VISIBLE);
            fragment.selectVisitHeading.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
            return;
        }
        // The fragment and the adapter now share this one list object.
        fragment.prescriptionItems = items;
        // Prescription row kind, unlike the uploaded kind PrescriptionDetailResponseListener uses
        // for the same visit data.
        fragment.listAdapter = new PrescriptionListAdapter(PrescriptionListAdapter.TYPE_PRESCRIPTION, fragment.getActivity(), items);
        fragment.listView.setAdapter(fragment.listAdapter);
    }
}
