/*
 * Reads the "token" field from the token reply and passes it with the host fragment to
 * DoctorLabReportFragment.fetchReportsWithToken.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenListener implements Response.Listener {
    public final DoctorLabReportFragment fragment;

    public TokenListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object object) {
        String jsonStr = (String) object;
        DoctorLabReportFragment fragment = this.fragment;
        try {
            JSONObject json = new JSONObject(jsonStr);
            String str = json.getString("token");
            DoctorLabReportFragment.fetchReportsWithToken(fragment, str);
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON or a missing token field stops the chain before fetchReportsWithToken, so
            // the progress card is hidden on this path.
            fragment.progressCard.setVisibility(View.GONE);
        }
    }
}
