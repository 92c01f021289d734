package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * The patient's uploaded prescriptions, one row a visit; a tap opens the visit's prescription
 * images (PrescriptionImageFragment), whose back button returns here.
 */
public final class PrescriptionDetailFragment extends Fragment {
    /** The visits with an uploaded prescription (POST hosp_code, CrNo, seatid). */
    public static final String UPLOADED_LIST_URL = AppConstants.SERVICE_URL + "prescription/uploadedList";

    public SecurePreferences sessionHelper;
    public LinearLayout progressBar;
    public LinearLayout noRecordsLayout;
    public ListView listView;
    public PrescriptionListAdapter listAdapter;

    public PrescriptionDetailFragment() {
    }

    public PrescriptionDetailFragment(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient, container, false);
        // The request reads the CR number and seat id from sessionHelper when it is sent.
        sessionHelper = new SecurePreferences(getActivity(), 10);
        listView = view.findViewById(R.id.lv);
        progressBar = view.findViewById(R.id.pb);
        noRecordsLayout = view.findViewById(R.id.noRecords);
        view.findViewById(R.id.selectVisitHeading).setVisibility(View.GONE);
        view.findViewById(R.id.filter_spinner).setVisibility(View.GONE);
        Request<String> request = new PrescriptionDetailRequest(this, UPLOADED_LIST_URL,
                new PrescriptionDetailResponseListener(this), new DetailErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
        return view;
    }
}
