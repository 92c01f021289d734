/*
 * Builds the lab trends screen and starts the two network calls that fill it. On view creation it
 * queues a POST for patient details, answered by PatientDetailsListener or ErrorDialogListener. It
 * also queues a GET for the test trends, answered by TrendsResponseListener, while
 * NoOpErrorListener ignores its errors. Those listeners and TrendsRequest reach back into this
 * fragment's public fields, so the views, testValue and session are state shared among them.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class TrendsFragment extends Fragment {

    /**
     * Index of the test, taken from the "testvalue" argument; TrendsResponseListener uses it to
     * pick one record from the trends array.
     */
    public int testValue;
    public ListView listView;
    public TextView crNumberView;
    public TextView nameView;
    public TextView testNameView;
    public SecurePreferences session;

    public LinearLayout progressLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report_table, container, false);

        com.google.firebase.heartbeatinfo.e.t(getActivity());

        this.crNumberView = view.findViewById(R.id.cr);
        this.nameView = view.findViewById(R.id.name);
        // The header views are looked up before the first request is queued because that request's
        // listener writes into them.
        this.progressLayout = view.findViewById(R.id.pb);

        GeometricProgressView progressView = view.findViewById(R.id.progress_view);

        StringRequest stringRequest = new TrendsRequest(this, AppConstants.PATIENT_DETAILS_URL, new PatientDetailsListener(this), new ErrorDialogListener(this));

        // Each attempt may wait up to 50000 ms; the retry count and backoff multiplier stay at
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

        this.listView = view.findViewById(R.id.listview);

        assert getArguments() != null;
        // The fragment must be created with arguments that hold "testvalue". The value is read
        // before the trends request goes out because the response is indexed by it.
        this.testValue = getArguments().getInt("testvalue");

        this.session = new SecurePreferences(getActivity(), 10);
        this.testNameView = view.findViewById(R.id.tv_test_name);
        // This list goes to TrendsResponseListener, which appends one TrendRecord per value and
        // then shows the list through a TrendsAdapter.
        ArrayList items = new ArrayList();
        ArrayList<TrendRecord> filteredItems = new ArrayList<>();

        // The session's CR number is appended to the trends URL, followed by the hospital code as
        // hosCode.
        stringRequest = new StringRequest(Request.Method.GET, AppConstants.TEST_TRENDS_URL + this.session.getCrNo() + "&hosCode=" + AppConstants.HOSPITAL_CODE, new TrendsResponseListener(this, items), new NoOpErrorListener());

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

        Button backButton = view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackButtonListener(this));

        return view;

    }

}
