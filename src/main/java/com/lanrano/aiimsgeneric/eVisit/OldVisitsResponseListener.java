/*
 * Turns an old-visits reply into the list shown on the eVisitDeptUnitList screen. The body is
 * re-decoded and parsed, and each entry of old_Visits becomes a DeptUnit carrying its visit date,
 * appended to a list shared with the caller. The list is sorted by unit name and wrapped in a
 * DeptAdapter on the screen's RecyclerView. The screen then shows the list or its empty-state
 * text, and a JSONException ends in the empty state.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for the old visits request.
 */
public final class OldVisitsResponseListener implements Response.Listener<String> {
    /**
     * The {@link eVisitDeptUnitList} instance to which this listener is bound.
     */
    public final eVisitDeptUnitList screen;

    /**
     * The list of department units.
     */
    public final ArrayList<DeptUnit> items;

    /**
     * Constructor
     *
     * @param screen The {@link eVisitDeptUnitList} instance
     * @param items The list of department units
     */
    public OldVisitsResponseListener(final eVisitDeptUnitList screen, final ArrayList<DeptUnit> items) {
        this.screen = screen;
        this.items = items;
    }

    /**
     * Handles success response.
     *
     * @param response The response.
     */
    @Override
    public final void onResponse(String response) {
        // These run before parsing, so the empty-array return and the catch both leave the
        // progress card hidden and the type group visible.
        this.screen.progressBarCardView.setVisibility(View.GONE);
        this.screen.departmentTypeGroup.setVisibility(View.VISIBLE);
        try {
            // Re-decode the response as UTF-8.
            String utf8String = new String(response.getBytes(
                    StandardCharsets.ISO_8859_1
            ), StandardCharsets.UTF_8);
            // The ISO-8859-1 encode maps each char below 256 to one byte, so a body decoded as
            // Latin-1 regains its raw bytes before being read as UTF-8.
            JSONObject obj = new JSONObject(utf8String);

            String puk = obj.getString("puk");
            JSONArray oldVisitArr = obj.getJSONArray("old_Visits");
            // Unlike the department-visits reply, an empty array shows no toast; it returns before
            // any adapter is set and only swaps in the empty-state text.
            if (oldVisitArr.length() == 0) {
                this.screen.departmentList.setVisibility(View.GONE);
                this.screen.noDepartmentText.setVisibility(View.VISIBLE);
                return;
            }

            for (int i = 0; i < oldVisitArr.length(); i++) {
                JSONObject visit = oldVisitArr.getJSONObject(i);
                // Entries count only when the reply's puk equals the selected patient's crNo,
                // ignoring case; otherwise items may stay empty and the empty state shows below.
                if (puk.equalsIgnoreCase(this.screen.selectedPatient.crNo)) {
                    String crno = visit.getString("CR_NO");
                    String deptCode = visit.getString("DEPT_CODE");
                    String deptName = visit.getString("DEPT_NAME");
                    String unitCode = visit.getString("UNIT_CODE");
                    String unitName = visit.optString("UNIT_NAME");
                    String visitNo = visit.getString("VISIT_NO");
                    // TO_CHAR is stored unchanged as visitDate; getString throws JSONException if
                    // the key is missing, while UNIT_NAME above falls back to an empty string.
                    String vdate = visit.getString("TO_CHAR");
                    String isvalid = visit.getString("IS_VISIT_ALLOWED");
                    String reason = visit.getString("REASON_NOT_ALLOWED");
                    String ischar = visit.getString("IS_CHARGES_APPLICABLE");
                    String isRen = visit.getString("IS_RENEWAL_REQUIRED");
                    String tariffId=visit.getString("TARIFF_ID");
                    String charges = visit.getString("CHARGES");

                    DeptUnit item = new DeptUnit();
                    item.deptCode = deptCode;
                    item.deptName = deptName;
                    item.unitCode = unitCode;
                    item.selectedFlag = "0";
                    item.unitName = unitName;
                    item.visitAllowed = isvalid;
                    item.reasonNotAllowed = reason;
                    item.visitDate = vdate;
                    item.tariffId=tariffId;
                    item.charges=charges;

                    // items is the caller's list and is not cleared, so earlier entries remain and
                    // are sorted with the new ones.
                    items.add(item);

                    // The sort is a case-sensitive String.compareTo on unitName, so "Unit b"
                    // follows "Unit C" and empty names come first.
                    Collections.sort(items, (o1, o2) -> o1.unitName.compareTo(o2.unitName));
                }
            }


            // selectedPatient is refreshed from the spinner only after the loop has compared puk
            // with the earlier value.
            this.screen.selectedPatient =
                    (PatientRecord) this.screen.forSpinner.getSelectedItem();

            DeptAdapter departmentArrayAdapter =
                    new DeptAdapter(
                            this.screen,
                            items,
                            this.screen,
                            this.screen.serviceType
                    );

            this.screen.departmentList.setLayoutManager(new LinearLayoutManager(this.screen));
            this.screen.departmentList.setAdapter(departmentArrayAdapter);
            if(items.isEmpty()) {
                this.screen.departmentList.setVisibility(View.GONE);
                this.screen.noDepartmentText.setVisibility(View.VISIBLE);
            }
            else {
                this.screen.departmentList.setVisibility(View.VISIBLE);
                this.screen.noDepartmentText.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            this.screen.departmentList.setVisibility(View.GONE);
            this.screen.noDepartmentText.setVisibility(View.VISIBLE);
            this.screen.progressBarCardView.setVisibility(View.GONE);
            this.screen.departmentTypeGroup.setVisibility(View.VISIBLE);
            e.fillInStackTrace();
        }
    }
}
