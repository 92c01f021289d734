/*
 * Builds a Volley POST whose form body carries two values read from the patientDemographic
 * activity's session; Volley's StringRequest sends success to the first listener and errors to the
 * second.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PatientDemographicRequest extends StringRequest {

    public final patientDemographic activity;

    public PatientDemographicRequest(patientDemographic activity, String demographicurl, VisitHistoryResponseListener visitHistoryResponseListener, VisitHistoryResponseListener visitHistoryResponseListener1) {
        super(Method.POST, demographicurl, visitHistoryResponseListener, visitHistoryResponseListener1);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls getParams when it encodes the body, so session is read at send time, not
        // when the request is built.
        Map<String, String> params = new HashMap<>();

        params.put("patCRNo", activity.session.x());
        params.put("hospCode", activity.session.y());

        params.toString();
        return params;
    }
}
