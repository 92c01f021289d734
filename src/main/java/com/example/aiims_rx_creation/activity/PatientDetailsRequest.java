/*
 * A POST request for one patient's details, sent as form parameters. The seat id and CR number are
 * fixed when the request is built, and the hospital code is read from the session when the request
 * is sent. Replies and errors go to PatientDetailsResponseListener.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PatientDetailsRequest extends StringRequest {
    public final PatientDetailsActivity activity;
    public final String userSeatId;
    public final String crNo;

    public PatientDetailsRequest(PatientDetailsActivity activity, String url, PatientDetailsResponseListener listener, PatientDetailsResponseListener errorListener, String userSeatId, String crNo) {
        super(1, url, listener, errorListener);
        this.activity = activity;
        this.userSeatId = userSeatId;
        this.crNo = crNo;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap<>();
        params.put("user_seat_id", userSeatId);
        params.put("hospital_code", activity.sessionManager.getHospitalCode());
        params.put("cr_no", crNo);
        return params;
    }
}
