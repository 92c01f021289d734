package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in patient's lab reports: each test with its date, fasting state, status, PDF button
 * and parameter results (ReportListAdapter). The list is fetched with the session token.
 */
public class LabReportFragment extends Fragment implements TokenCallback {
    /** Passed to the report filters as their selector; drives no branch here. */
    public static final int INITIAL_COUNT = 0;

    public SecurePreferences session;
    public CardView progressCard;
    public TextView crText;
    public TextView nameText;
    public TextView noRecordText;
    public ListView listView;
    public ReportListAdapter adapter;

    public LabReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lab_fragment_lab_report, container, false);
        session = new SecurePreferences(getActivity(), 10);
        crText = view.findViewById(R.id.lab_report_cr);
        nameText = view.findViewById(R.id.lab_report_name);
        progressCard = view.findViewById(R.id.lab_report_progress);
        noRecordText = view.findViewById(R.id.lab_report_no_record);
        listView = view.findViewById(R.id.lab_report_list);
        crText.setText(session.getCrNo());
        nameText.setText(session.getPatientName());
        progressCard.setVisibility(View.VISIBLE);
        new AuthService(getContext()).getToken(this);
        return view;
    }

    /** The session token is ready: load the reports. */
    @Override
    public void onSuccess(String token) {
        loadReports(token);
    }

    @Override
    public void onError(String error) {
        if (progressCard != null) {
            progressCard.setVisibility(View.GONE);
        }
    }

    /** POSTs the CR number and hospital code; LabReportListListener fills the list. */
    public void loadReports(final String token) {
        StringRequest request = new StringRequest(Request.Method.POST, DoctorLabReportFragment.TEST_REPORTS_URL,
                new LabReportListListener(this), new LabReportListListener(this)) {
            @Override
            public byte[] getBody() {
                HashMap<String, String> body = new HashMap<String, String>();
                body.put("crNo", session.getCrNo());
                body.put("hosCode", session.getHospCode());
                return new org.json.JSONObject(body).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }
}
