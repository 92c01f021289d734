package com.lanrano.aiimsgeneric.LabReports.Patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.LabReports.LabReportListListener;
import com.lanrano.aiimsgeneric.Notification.ObfuscatedHolder;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * The logged-in patient's lab reports: each test with its date, fasting state, status, PDF button
 * and parameter results. A valid session token comes first (ObfuscatedHolder case 13 calls
 * loadReports, or hides progressView on failure); LabReportListListener shows the list.
 */
public class PatientLabReports extends Fragment {
    public SecurePreferences session;
    public CardView progressView;
    public TextView crText;
    public TextView nameText;
    public TextView noRecordText;
    public ListView listView;
    public LabReportListListener listListener;

    public PatientLabReports() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lab_fragment_lab_report, container, false);
        session = new SecurePreferences(getActivity(), 10);
        crText = view.findViewById(R.id.lab_report_cr);
        nameText = view.findViewById(R.id.lab_report_name);
        progressView = view.findViewById(R.id.lab_report_progress);
        noRecordText = view.findViewById(R.id.lab_report_no_record);
        listView = view.findViewById(R.id.lab_report_list);
        crText.setText(session.getCrNo());
        nameText.setText(session.getPatientName());
        listListener = new LabReportListListener(getActivity(), progressView, listView, noRecordText);
        progressView.setVisibility(View.VISIBLE);
        new AuthService(getContext()).getToken(new ObfuscatedHolder(this, 13));
        return view;
    }

    /** The session token is valid: fetch the reports. */
    public void loadReports() {
        listListener.request(session);
    }
}
