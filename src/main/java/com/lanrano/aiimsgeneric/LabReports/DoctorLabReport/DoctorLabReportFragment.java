package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter;
import com.lanrano.aiimsgeneric.LabReports.ReportListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The doctor's view of the selected patient's lab reports. The header shows the patient (CR
 * number, name, age and gender). "Smart View" lists the reports by date with their test names
 * (RecyclerView, ReportDetailsAdapter), fetched with a service token; "Normal View" lists each
 * test with its parameter results (ListView, ReportListAdapter), fetched with the session token.
 */
public class DoctorLabReportFragment extends Fragment {
    /** Passed to the report filters and listeners as their selector; drives no branch here. */
    public static final int INITIAL_COUNT = 0;

    /** Reports of the patient, one list per test with its parameters (POST crNo, hosCode). */
    public static final String TEST_REPORTS_URL = AppConstants.SERVICE_URL + "lab/testReports";
    /** Report dates of the patient with their test names and report ids (POST, bearer token). */
    public static final String REPORT_DATES_URL = AppConstants.SERVICE_URL + "lab/reportDates";

    public SecurePreferences session;
    public AuthService connectivity;
    public CardView progressCard;
    public TextView crText;
    public TextView nameText;
    public TextView noRecordText;
    public Button smartViewButton;
    public RecyclerView recyclerView;
    public ListView listView;
    public ReportListAdapter adapter;
    /** Model.ReportItem entries of the smart view, filled by ReportDateListener. */
    public final ArrayList reports = new ArrayList();

    public DoctorLabReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lab_fragment_doctor_lab_report, container, false);
        session = new SecurePreferences(getActivity(), 10);
        connectivity = new AuthService(getContext());
        crText = view.findViewById(R.id.lab_doctor_report_cr);
        nameText = view.findViewById(R.id.lab_doctor_report_name);
        progressCard = view.findViewById(R.id.lab_doctor_report_progress);
        noRecordText = view.findViewById(R.id.lab_doctor_report_no_record);
        smartViewButton = view.findViewById(R.id.lab_doctor_report_smart_view);
        recyclerView = view.findViewById(R.id.lab_doctor_report_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listView = view.findViewById(R.id.lab_doctor_report_list);
        Button backButton = view.findViewById(R.id.lab_doctor_report_back);
        Button trendsButton = view.findViewById(R.id.lab_doctor_report_trends);

        smartViewButton.setOnClickListener(new ViewToggleListener(this, 0));
        backButton.setOnClickListener(new ViewToggleListener(this, 1));
        trendsButton.setOnClickListener(new TrendsClickListener(this));

        fetchPatientDetails();
        // The smart view is shown first.
        requestToken();
        return view;
    }

    /** Fills the header from the patient details; no patient found goes back to the CR search. */
    public void fetchPatientDetails() {
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.PATIENT_DETAILS_URL,
                new PatientDetailsListener(this), new ProgressErrorListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("hosp_code", AppConstants.hospitalCode);
                params.put("CrNo", session.getCrNo());
                params.put("seatid", session.getSeatId());
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    /** Smart view: gets a service token first; TokenListener then calls fetchReportsWithToken. */
    public void requestToken() {
        progressCard.setVisibility(View.VISIBLE);
        CredentialsRequest request = new CredentialsRequest(Request.Method.POST, AppConstants.TOKEN_URL,
                new TokenListener(this), new ErrorDisplayListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    /** Smart view: the patient's report dates, sent with the token; ReportDateListener fills reports. */
    public static void fetchReportsWithToken(DoctorLabReportFragment fragment, String token) {
        AuthorizedStringRequest request = new AuthorizedStringRequest(
                REPORT_DATES_URL + "?crNo=" + fragment.session.getCrNo() + "&hosCode=" + AppConstants.hospitalCode,
                new ReportDateListener(fragment), new MessageErrorListener(fragment), token);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(fragment.getActivity()).addToRequestQueue(request);
    }

    /** Normal view: each test with its parameters; TestListListener fills the list view. */
    public void fetchDoctorReports() {
        progressCard.setVisibility(View.VISIBLE);
        CrNoRequest request = new CrNoRequest(this, TEST_REPORTS_URL,
                new TestListListener(this, new ArrayList()), new StackTraceErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    public void showReports() {
        noRecordText.setVisibility(View.GONE);
        recyclerView.setAdapter(new ReportDetailsAdapter(reports, progressCard));
    }

    public void showEmptyState() {
        progressCard.setVisibility(View.GONE);
        noRecordText.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(null);
    }
}
