package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form request for departments open to a new visit for the selected patient.
 */
public final class DeptVisitsStringRequest extends StringRequest {
    /**
     * The {@link eVisitDeptUnitList} instance to which this request is bound.
     */
    public final eVisitDeptUnitList screen;

    /**
     * Constructor
     *
     * @param screen The {@link eVisitDeptUnitList} instance
     * @param url The url
     * @param listener The success listener
     * @param errListener The error listener
     */
    public DeptVisitsStringRequest(
            final eVisitDeptUnitList screen,
            String url,
            DeptVisitsResponseListener listener,
            DeptVisitsErrorListener errListener
    ) {
        super(Request.Method.POST, url, listener, errListener);
        this.screen = screen;
    }

    /**
     * @return the parameters for the department visits request.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> headerParams = new HashMap<>();
        // Read at send time, so the patient selected when Volley dispatches is the one queried.
        headerParams.put("patCRNo", screen.selectedPatient.crNo);
        headerParams.put("hospCode", AppConstants.hospCode);
        return headerParams;
    }
}
