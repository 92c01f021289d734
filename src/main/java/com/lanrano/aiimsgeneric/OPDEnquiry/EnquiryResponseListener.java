/*
 * Parses the roster JSON array into DepartmentEntry objects appended to enquiry.departments, then
 * sorts them and shows the "General" entries. A JSONException stops parsing: entries added before
 * it stay in the list, but no sort or filter runs, so the list view is not updated.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EnquiryResponseListener implements Response.Listener<String> {
    public final Enquiry enquiry;

    public EnquiryResponseListener(final Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public final void onResponse(final String response) {
        final Enquiry enquiry = this.enquiry;
        // Hidden first so the card disappears even when parsing fails.
        enquiry.progressCard.setVisibility(View.GONE);
        try {
            final JSONArray jsonArray = new JSONArray(response);
            final HashSet<String> uniqueDeptNames = new HashSet<String>();

            for(int i = 0, length = jsonArray.length(); i < length; ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                final String rosterType = jsonObject.getString("rosterType");
                final String deptName = jsonObject.getString("deptName");
                // Duplicate department names are dropped only for one fixed hospital code: with
                // two entries named "Medicine", the second is skipped, while other codes keep
                // every entry.
                if (AppConstants.hospCode.equalsIgnoreCase("27916") && uniqueDeptNames.contains(deptName)) continue;
                uniqueDeptNames.add(deptName);
                final String unitName = jsonObject.getString("unitName");
                final String building = jsonObject.getString("location");
                final String blockNo = jsonObject.getString("roomName");
                // opdName is optional and defaults to "", which DepartmentAdapter treats as
                // hidden; every other key must exist or getString throws.
                final String opdName = jsonObject.optString("opdName", "");
                // For example, "Mon(9-1)Wed(2-5)" becomes "Mon(9-1)\nWed(2-5)\n".
                final String uDays = jsonObject.getString("unitDays").replace(")", ")\n");

                enquiry.departments.add(new DepartmentEntry(deptName, unitName, opdName, building, blockNo, uDays, rosterType));
            }

            Collections.sort(enquiry.departments, new androidx.constraintlayout.core.e(EnquiryResponseListener.this, 6));

            enquiry.filterDepartments("General");
        } catch (JSONException e) {
            e.getMessage();
        }
    }
}
