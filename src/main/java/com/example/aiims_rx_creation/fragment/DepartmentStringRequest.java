/*
 * Volley request whose form body carries three session values; HomeFragment.fetchUnitCode builds
 * it for the home data URL.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.SharedPreferences;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.eStamping.EStampingResponseListener;
import com.example.aiims_rx_creation.Nurse.DrugListState;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends the user's seat id, hospital code and
 * unit code stored in the {@link HomeFragment} session.
 */
public final class DepartmentStringRequest extends StringRequest {
    public final HomeFragment fragment;
    public DepartmentStringRequest(HomeFragment fragment, String s, DrugListState drugListState, EStampingResponseListener eStampingResponseListener) {
        // Method code 1 is Volley's POST. Responses go to the DrugListState listener and errors go
        // to the EStampingResponseListener.
        super(1, s, drugListState, eStampingResponseListener);
        this.fragment = fragment;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        params.put("user_seat_id", fragment.session.B());
        params.put("hospital_code", fragment.session.y());
        params.put("unit_code", ((SharedPreferences) fragment.session.b_2).getString("deptCode", ""));
        params.toString();
        return params;
    }
}
