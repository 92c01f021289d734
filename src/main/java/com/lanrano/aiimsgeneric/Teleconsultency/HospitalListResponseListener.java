/*
 * Fills the screening screen's hospital spinner from a reply that is a top-level JSON array. Each
 * object's hospCode and hospName become a HospitalItem appended to the caller's list, and that
 * list is then set as the spinner's adapter.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.HospitalItem;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HospitalListResponseListener implements Response.Listener {

    public final ScreeningActivity activity;


    public final ArrayList hospitals;

    public HospitalListResponseListener(ScreeningActivity activity, ArrayList hospitals) {
        this.activity = activity;
        this.hospitals = hospitals;
    }

    @Override
    public final void onResponse(Object object) {

        String response = (String) object;
        // The progress view is hidden before parsing, so it goes away whether the reply parses or
        // not.
        activity.progressView.setVisibility(8);

        try {
            JSONArray auth = new JSONArray(response);
            for (int i = 0, indices = auth.length(); i < indices; i++) {
                JSONObject auth_ = auth.getJSONObject(i);
                String hospCode = auth_.getString("hospCode");
                String hospName = auth_.getString("hospName");
                hospitals.add(new HospitalItem(hospCode, hospName));
            }
            activity.hospitalSpinner.setAdapter(new ArrayAdapter(activity, R.layout.new_patient_custom_layout, hospitals));
        } catch (JSONException e) {
            // On malformed input, the hospitals parsed before the error stay in the list, but the
            // spinner gets no new adapter.
            e.toString();
            activity.progressView.setVisibility(8);
        }
    }
}
