/*
 * Posts the hospital code, CR number and seat id as form fields to the given URL, sending the
 * string response to the given listener and failures to the PatientEpisodeListener.
 */
package com.lanrano.aiimsgeneric.RxView;

import androidx.camera.camera2.internal.p;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * This class sends the post request to the server with form parameters
 */
public final class PatientEpisodeRequest extends StringRequest {
    public final PatientEpisodeListActivity activity;


    public PatientEpisodeRequest(PatientEpisodeListActivity activity, String url, p listener, PatientEpisodeListener errorCode) {
        super(Method.POST, url, listener, errorCode);
        this.activity = activity;
    }


    @Override
    public final Map<String, String> getParams() {
        // Values are read from the activity's session each time Volley builds the body, so they
        // match the session at send time.
        Map<String, String> params = new HashMap<>();
        params.put("hosp_code", AppConstants.HOSP_CODE);
        params.put("CrNo", this.activity.session.getCrNo());
        params.put("seatid", this.activity.session.getSeatId());
        return params;
    }


}
