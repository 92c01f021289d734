package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a string request for obtaining the old visits.
 */
public final class OldVisitsStringRequest extends StringRequest {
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
    public OldVisitsStringRequest(
            final eVisitDeptUnitList screen,
            String url,
            OldVisitsResponseListener listener,
            OldVisitsErrorListener errListener
    ) {
        super(Request.Method.POST, url, listener, errListener);
        this.screen = screen;
    }

    /**
     * @return the parameters for the old visits request.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> headerParams = new HashMap<>();
        // Read when Volley builds the body, so changing the selected patient before dispatch
        // changes what is sent.
        headerParams.put("patCRNo", screen.selectedPatient.crNo);
        headerParams.put("hospCode", AppConstants.hospCode);
        return headerParams;
    }
}
