/*
 * Builds a Volley POST that sends a JSON body for the eVisitDeptUnitList screen and hands the JSON
 * object reply to the two given listeners. Each send adds a JSON content type and a bearer token
 * read from the screen's session manager when the headers are built.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DeptUnitJsonRequest extends JsonObjectRequest {
    public final eVisitDeptUnitList unitList;

    public DeptUnitJsonRequest(eVisitDeptUnitList unitList, String url, JSONObject jsonValue,
                               final androidx.camera.camera2.internal.p listener,
                               final EVisitResultListener errorListener) {
        super(
                Method.POST,
                url, jsonValue,
                listener,
                errorListener
        );
        this.unitList = unitList;
    }

    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + unitList.sessionManager.getToken());
        return headers;
    }
}
