package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Answer of the patient's uploaded prescriptions: the visits in the same "pat_details" form as the
 * visit list, shown with the uploaded kind of PrescriptionListAdapter (a tap opens the images).
 */
public final class PrescriptionDetailResponseListener implements Response.Listener<String> {
    /** View type of PrescriptionListAdapter for uploaded rows. */
    public static final int TYPE_UPLOADED = 1;

    public final PrescriptionDetailFragment fragment;

    public PrescriptionDetailResponseListener(PrescriptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        PrescriptionDetailFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        ArrayList<PatientPrescriptionItem> visits = new ArrayList<PatientPrescriptionItem>();
        try {
            visits = PrescriptionListResponseListener.parseVisits(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (visits.isEmpty()) {
            fragment.noRecordsLayout.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
            return;
        }
        fragment.listAdapter = new PrescriptionListAdapter(TYPE_UPLOADED, fragment.getActivity(), visits);
        fragment.listView.setAdapter(fragment.listAdapter);
    }
}
