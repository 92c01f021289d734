/*
 * Turns the department-lookup reply into the visit screen's department list and dropdown, and
 * reports network failures. onResponse parses a JSON object holding a "newDepartmentVisit" array
 * and rebuilds visit.items and visit.visits side by side. It then installs a fresh adapter and an
 * item-click listener on the dropdown. onErrorResponse hides the progress overlay and shows a
 * network-error toast; the same class also serves as the error listener for the new-visit save
 * request.
 */
package com.example.aiims_rx_creation.Nurse;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionItemClickListener;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.Model.DepartmentItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepartmentResponseListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Selects the error branch; type 1 and every other value end the same way, by hiding progress
     * and showing the toast.
     */
    public final int type;
    public final newDepartmentVisit visit;

    public DepartmentResponseListener(newDepartmentVisit visit, int type) {
        this.type = type;
        this.visit = visit;
    }



    @Override
    public final void onResponse(String object) {
        // Progress is hidden before parsing, so the screen is released even when the reply cannot
        // be read.
        visit.hideProgress();
        JSONArray jsonArray;
        try {
            JSONObject jsonObject = new JSONObject(object);
            jsonArray = jsonObject.getJSONArray("newDepartmentVisit");
        } catch (JSONException e) {
            e.getMessage();
            Toast.makeText(visit, "Error parsing data", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList items = visit.items;
        try {
            // Both lists are cleared and filled in the same loop, so label i in visits always
            // describes items.get(i).
            items.clear();
            visit.visits.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Absent keys become "Unknown": an element with only DEPT_CODE yields the label
                // "Unknown (Unknown)", and its visit-allowed and charge flags also read "Unknown".
                String deptCode = jsonObject.optString("DEPT_CODE", "Unknown");
                String deptName = jsonObject.optString("DEPT_NAME", "Unknown");
                String unitCode = jsonObject.optString("UNIT_CODE", "Unknown");
                String unitName = jsonObject.optString("UNIT_NAME", "Unknown");
                String isChargesApplicable = jsonObject.optString("IS_CHARGES_APPLICABLE", "Unknown");
                String isRenewalRequired = jsonObject.optString("IS_RENEWAL_REQUIRED", "Unknown");
                String tariffId = jsonObject.optString("TARIFF_ID", "Unknown");
                String charges = jsonObject.optString("CHARGES", "Unknown");
                String isVisitAllowed = jsonObject.optString("IS_VISIT_ALLOWED", "Unknown");
                String reasonNotAllowed = jsonObject.optString("REASON_NOT_ALLOWED", "Unknown");

                DepartmentItem item = new DepartmentItem();
                item.deptCode = deptCode;
                item.deptName = deptName;
                item.unitCode = unitCode;
                item.unitName = unitName;
                item.isChargesApplicable = isChargesApplicable;
                item.isRenewalRequired = isRenewalRequired;
                item.tariffId = tariffId;
                item.charges = charges;
                item.isVisitAllowed = isVisitAllowed;
                item.reasonNotAllowed = reasonNotAllowed;
                items.add(item);
                visit.visits.add(deptName + " (" + unitName + ")");
            }
            // The adapter is rebuilt over visit.visits only after the loop; if an element is not
            // an object, the catch below runs, the dropdown keeps its previous adapter and the
            // lists hold only the rows read so far.
            ArrayAdapter adapter = new ArrayAdapter<>(visit, LayoutIds.simple_spinner_item, visit.visits);
            visit.binding.departmentDropdown.setAdapter(adapter);

            visit.binding.departmentDropdown.setOnItemClickListener(new TransactionItemClickListener(visit, 1));
        } catch (JSONException e) {
            e.getMessage();
            Toast.makeText(visit, "Error parsing data", Toast.LENGTH_SHORT).show();
        }

    }



    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (type) {
            case 1:
                visit.hideProgress();
                error.getMessage();
                com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(visit.getBaseContext(), error);
                return;
            default:
                visit.hideProgress();
                com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(visit.getBaseContext(), error);
                error.getMessage();
                return;
        }
    }
}
