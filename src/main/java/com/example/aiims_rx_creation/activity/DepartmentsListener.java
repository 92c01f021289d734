/*
 * Turns the departments reply into id/name pairs in the activity's departments list, then opens
 * the department picker. The reply is a JSON array of objects with DEPT_ID and DEPT_NAME. The list
 * is cleared first, so each reply replaces the old entries instead of adding to them, and a
 * malformed reply shows a toast instead.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.TextPair;

/**
 * Handles response from departments fetch API.
 */
public final class DepartmentsListener implements com.android.volley.Response.Listener {
    public final ViewMoreRxActivity activity;

    public DepartmentsListener(ViewMoreRxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object data) {
        final ViewMoreRxActivity rxActivity = activity;
        try {
            org.json.JSONArray arr = new org.json.JSONArray((String) data);
            java.util.List dl = rxActivity.departments;
            // getString throws when a key is missing, so a reply that fails partway leaves only
            // the pairs parsed before the failure.
            dl.clear();
            for (int i = 0; i < arr.length(); i++) {
                org.json.JSONObject dept = arr.getJSONObject(i);
                String deptId = dept.getString("DEPT_ID");
                String deptName = dept.getString("DEPT_NAME");
                TextPair pair = new TextPair();
                pair.first = deptId;
                pair.second = deptName;
                dl.add(pair);
            }
            // The picker opens only after every entry has parsed; a JSONException skips it.
            ViewMoreRxActivity.showDepartmentDialog(rxActivity);
        } catch (org.json.JSONException e) {
            android.widget.Toast.makeText(rxActivity, "Parsing Error", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
