/*
 * Posts a two-field form for the department lookup: the values are read from visit.adapter only
 * when Volley builds the body, and both the reply and any error are handled by
 * DepartmentResponseListener.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DepartmentRequest extends StringRequest {
    public final newDepartmentVisit visit;

    public DepartmentRequest(newDepartmentVisit visit, String url, DepartmentResponseListener departmentResponseListener, DepartmentResponseListener responseListener) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, url, departmentResponseListener, responseListener);
        this.visit = visit;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("patCRNo", visit.adapter.x());
        params.put("hospCode", visit.adapter.y());

        params.toString();
        return params;
    }
}
