/*
 * Fills the choose-department screen from the unit list reply. The string reply goes twice through
 * e0.p, and each unit in the nested "unit_list" arrays becomes a "department / unit" label, with
 * its unit code kept at the same index in a parallel list. The labels feed the dropdown's adapter,
 * and a previously saved department is shown again if it is still in the list. Loading is cleared
 * on every outcome, including network errors.
 */
package com.example.aiims_rx_creation.activity;

import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DepartmentListListener implements Response.Listener, Response.ErrorListener {
    public final ChooseDepartmentActivity activity;

    public DepartmentListListener(ChooseDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int requestCode = ChooseDepartmentActivity.REQUEST_CODE;
        ChooseDepartmentActivity activity = this.activity;
        // Loading stops and a network error toast is shown; no retry is offered.
        activity.setLoading(false);
        volleyError.getMessage();
        com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(activity, volleyError);
    }

    @Override
    public final void onResponse(Object object) {
        String response = (String) object;
        int requestCode = ChooseDepartmentActivity.REQUEST_CODE;
        ChooseDepartmentActivity activity = this.activity;
        try {
            // The response is decoded twice before it is parsed
            String decoded = kotlinx.coroutines.e0.p(activity.getApplicationContext(), response);
            String json = kotlinx.coroutines.e0.p(activity.getApplicationContext(), decoded);
            JSONObject jsonObject = new JSONObject(json);
            // This early return still runs the finally block, so loading is cleared.
            if (!jsonObject.has("unit_list")) {
                Toast.makeText(activity, "No unit list available", 0).show();
                return;
            }
            JSONArray unitList = jsonObject.getJSONArray("unit_list");
            // Both lists belong to the activity and are cleared together, so index i in
            // departmentNames and in unitCodes always refers to the same unit.
            ArrayList departmentNames = activity.departmentNames;
            departmentNames.clear();
            ArrayList unitCodes = activity.unitCodes;
            unitCodes.clear();
            for (int i = 0; i < unitList.length(); i++) {
                JSONArray units = unitList.getJSONArray(i);
                for (int j = 0; j < units.length(); j++) {
                    JSONObject unit = units.getJSONObject(j);
                    // DEPT_NAME falls back to an empty string, but a missing UNITNAME or
                    // HGNUM_DEPTUNITCODE throws and leaves the lists partly filled when the catch
                    // runs.
                    String deptName = unit.optString("DEPT_NAME");
                    String unitName = unit.getString("UNITNAME");
                    String unitCode = unit.getString("HGNUM_DEPTUNITCODE");
                    // For example, DEPT_NAME "Medicine" with UNITNAME "Unit 2" gives "Medicine /
                    // Unit 2".
                    departmentNames.add(deptName + " / " + unitName);
                    unitCodes.add(unitCode);
                }
            }
            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line,
                    departmentNames);
            ((AutoCompleteTextView) activity.binding.departmentDropdown).setAdapter(adapter);
            String savedDepartment = ((SharedPreferences) activity.sessionManager.preferences).getString("department", "");
            // The saved value must equal a whole label exactly. Passing false to setText sets the
            // text without filtering, so the dropdown does not pop open.
            if (departmentNames.contains(savedDepartment)) {
                ((AutoCompleteTextView) activity.binding.departmentDropdown).setText(savedDepartment, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to load departments", 0).show();
        } finally {
            activity.setLoading(false);
        }
    }
}
