/*
 * Builds the Volley POST that looks up patient data for eVisitDeptUnitList. It sends the selected
 * patient's forSpinner value as patCRNo along with the hospital code, and results go to the given
 * DeptUnit response and error listeners.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import com.lanrano.aiimsgeneric.util.AppConstants;

public final class PatientCrNoRequest extends StringRequest{
    public final eVisitDeptUnitList activity;

    public PatientCrNoRequest(eVisitDeptUnitList activity, String url, DeptUnitResponseListener listener, DeptUnitErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity=activity;
    }

    @Override
    public final Map getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("patCRNo", activity.selectedPatient.forSpinner);
        params.put("hospCode", AppConstants.hospCode);
        return params;
    }
}
