/*
 * Lists a patient's prescription visits. onCreateView shows the action bar, builds the
 * SecurePreferences session helper, binds the list, progress, empty-state and filter views, then
 * queues a PrescriptionListRequest. The request reads the CR number and seat id from that session
 * helper, and the reply goes to PrescriptionListResponseListener with a fresh list. Errors go to
 * PrescriptionListErrorListener.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.a2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters.PrescriptionListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PrescriptionListFragment extends Fragment {

    public LinearLayout progressBar;
    public SecurePreferences sessionHelper;
    public LinearLayout noRecordsLayout;
    public AppCompatTextView selectVisitHeading;
    public ArrayList prescriptionItems;
    public Spinner filterSpinner;
    public ListView listView;
    public PrescriptionListAdapter listAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one is needed.
     */
    public PrescriptionListFragment() {}

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_patient, viewGroup, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        // Must be created before the request is queued, because PrescriptionListRequest.getParams
        // reads its CR number and seat id.
        this.sessionHelper = new SecurePreferences(getActivity(), 10);
        this.listView = (ListView) inflate.findViewById(R.id.lv);
        this.progressBar = (LinearLayout) inflate.findViewById(R.id.pb);
        GeometricProgressView progressView = (GeometricProgressView) inflate.findViewById(R.id.progress_view);
        this.noRecordsLayout = (LinearLayout) inflate.findViewById(R.id.noRecords);
        this.selectVisitHeading = (AppCompatTextView) inflate.findViewById(R.id.selectVisitHeading);
        // prescriptionItems starts empty here. The separate arrayList below is what the response
        // listener receives.
        this.prescriptionItems = new ArrayList();
        this.filterSpinner = (Spinner) inflate.findViewById(R.id.filter_spinner);
        this.filterSpinner.setOnItemSelectedListener(new a2(this, 8));
        ArrayList arrayList = new ArrayList();
        Request<String> prescriptionListRequest = new PrescriptionListRequest(this, AppConstants.prescriptionListUrl, new PrescriptionListResponseListener(this, arrayList), new PrescriptionListErrorListener(this));
        // 50 second timeout per attempt, one retry, and a backoff multiplier of 1.0, as on the
        // image screen.
        prescriptionListRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(prescriptionListRequest);
        return inflate;
    }

    /**
     * Takes an int but sets no fields, so it builds the same state as the no-argument constructor.
     */
    public PrescriptionListFragment(int i) {}
}
