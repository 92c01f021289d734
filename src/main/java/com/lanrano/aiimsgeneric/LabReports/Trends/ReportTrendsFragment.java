/*
 * Fragment that lists a patient's lab tests for viewing trends. onCreateView inflates the layout
 * and queues two Volley requests. One is a POST for patient details, whose listener fills the CR
 * number and name header. The other is a GET of lab trends, whose listener fills the list of test
 * names. The listeners write into this fragment's public view fields, and the back button swaps in
 * DoctorLabReportFragment.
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

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class ReportTrendsFragment extends Fragment {
    public TextView crNumberView;
    public LinearLayout progressLayout;
    public ListView reportsList;
    public TextView noRecordView;
    public TextView patientNameView;
    public SecurePreferences sessionUtil;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reports_list, container, false);
        com.google.firebase.heartbeatinfo.e.t(this.getActivity());
        this.sessionUtil = new SecurePreferences(this.getActivity(), 10);
        this.progressLayout = (LinearLayout) view.findViewById(R.id.pb);
        GeometricProgressView progressView = (GeometricProgressView) view.findViewById(R.id.progress_view);
        this.noRecordView = (TextView) view.findViewById(R.id.no_record_found);
        // Both requests are queued before the list and header views are looked up; this works
        // because Volley delivers responses on the main thread, after onCreateView has returned.
        PatientDetailsRequest detailsRequest = new PatientDetailsRequest(this, AppConstants.patientDetailsUrl, new PatientDetailsResponseListener(this), new PatientDetailsErrorListener(this));
        detailsRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        VolleySingleton.getInstance(this.getActivity()).addToRequestQueue(detailsRequest);
        ArrayList names = new ArrayList();
        // The same trends URL that ParameterView fetches, built from the stored CR number and the
        // hospital code.
        String url = AppConstants.labTrendsUrl + this.sessionUtil.getCrNo() + "&hosCode=" + AppConstants.hospitalCode;
        StringRequest namesRequest = new StringRequest(0, url, new ReportNamesResponseListener(this, names), new ReportNamesErrorListener(this));
        // At most two attempts, and the retry waits up to 100000 ms.
        namesRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        VolleySingleton.getInstance(this.getActivity()).addToRequestQueue(namesRequest);
        this.reportsList = (ListView) view.findViewById(R.id.lv);
        this.crNumberView = (TextView) view.findViewById(R.id.cr);
        this.patientNameView = (TextView) view.findViewById(R.id.name);
        Button backButton = (Button) view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ReplaceFragmentClickListener(this));
        return view;
    }
}
