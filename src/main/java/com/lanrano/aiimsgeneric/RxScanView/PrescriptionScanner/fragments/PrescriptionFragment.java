/*
 * Fetches a patient's visits by POST and builds a PrescriptionItem for each. Each item is passed
 * through shows(), and the kept ones are listed with DrugAvailabilityAdapter. The fragment is its
 * own success and error listener. crNo is fixed in onCreateView before the request is queued, and
 * Volley reads it later when it builds the request body. Subclasses narrow the list by overriding
 * shows, as PrescriptionScanFragment does.
 */
package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The doctor's view of a patient's visits and their prescriptions; the patient's CR number comes
 * as the "crno" argument. Each row shows the patient, visit date and number, with a tick when a
 * prescription is uploaded; a tap opens its images or the upload screen (PrescriptionClickListener).
 */
public class PrescriptionFragment extends Fragment implements Response.Listener<String>, Response.ErrorListener {
    /** View type of DrugAvailabilityAdapter for prescription rows. */
    public static final int TYPE_PRESCRIPTION = 3;

    /**
     * Supplies the seat id when the request is sent, and the CR number when the fragment has no
     * arguments.
     */
    public SecurePreferences session;
    /**
     * When an arguments bundle exists, the value comes only from its "crno" key; the session's CR
     * number is used only when there are no arguments at all.
     */
    public String crNo;
    public LinearLayout progressBar;
    public LinearLayout noRecordsLayout;
    public ListView listView;
    public DrugAvailabilityAdapter adapter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public PrescriptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient, container, false);
        session = new SecurePreferences(getActivity(), 10);
        crNo = getArguments() != null ? getArguments().getString("crno") : session.getCrNo();
        listView = view.findViewById(R.id.lv);
        progressBar = view.findViewById(R.id.pb);
        noRecordsLayout = view.findViewById(R.id.noRecords);
        view.findViewById(R.id.filter_spinner).setVisibility(View.GONE);
        // getParams is called by Volley while building the form body, so the values are read at
        // send time rather than here.
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.prescriptionListUrl, this, this) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("hosp_code", AppConstants.hospitalCode);
                params.put("CrNo", crNo);
                params.put("seatid", session.getSeatId());
                return params;
            }
        };
        // 50-second timeout with one retry; with multiplier 1.0 the retry's timeout grows to 100
        // seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
        return view;
    }

    /** Whether a visit is listed; the scan screen lists only visits still without a prescription. */
    public boolean shows(PrescriptionItem item) {
        // Base rule: every parsed visit is listed.
        return true;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        ArrayList<PrescriptionItem> visits = new ArrayList<PrescriptionItem>();
        try {
            // The visit list lives outside the try, so a missing required key on one visit keeps
            // the visits parsed before it and drops the rest.
            JSONArray details = new JSONObject(response).getJSONArray("pat_details");
            for (int i = 0; i < details.length(); i++) {
                JSONObject visit = details.getJSONObject(i);
                PrescriptionItem item = new PrescriptionItem(visit.getString("UNITNAME"), visit.getString("VISITNO"),
                        visit.getString("HRGNUM_PUK"), visit.getString("DEPTCODE"), visit.getString("DEPTNAME"),
                        visit.getString("EPISODECODE"), visit.getString("VISITDATE"), visit.optString("PATADDRESS", ""),
                        visit.getString("HOSPITAL_CODE"), visit.getString("UNITCODE"), visit.optString("PATNAME", ""),
                        visit.optString("DECODE", ""));
                // Set after construction because the constructor takes no status; a missing STATUS
                // becomes "", which counts as not uploaded.
                item.status = visit.optString("STATUS", "");
                if (shows(item)) {
                    visits.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no visits, the no-records layout replaces the list and no adapter is created.
        if (visits.isEmpty()) {
            noRecordsLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        // Type 3 selects the prescription row; PrescriptionClickListener later reads this
        // adapter's filteredItems by row position.
        adapter = new DrugAvailabilityAdapter(TYPE_PRESCRIPTION, getActivity(), visits);
        listView.setAdapter(adapter);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // ErrorHandler needs an activity, so the error is not shown once the fragment is detached.
        if (getActivity() != null) {
            ErrorHandler.showError(getActivity(), error);
        }
    }
}
