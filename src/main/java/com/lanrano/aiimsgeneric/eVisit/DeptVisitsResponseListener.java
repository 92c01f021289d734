/*
 * Turns a department-visits reply into the list shown on the eVisitDeptUnitList screen. The body
 * is re-decoded and parsed, and each entry of newDepartmentVisit becomes a DeptUnit appended to a
 * list shared with the caller, with some department and unit codes skipped for two hospital codes.
 * The list is sorted by unit name and wrapped in a DeptAdapter on the screen's RecyclerView. The
 * screen then shows either the list or its empty-state text, and a JSONException also ends in the
 * empty state.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeptVisitsResponseListener implements Response.Listener<String> {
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
    public DeptVisitsResponseListener(final eVisitDeptUnitList screen, final ArrayList<DeptUnit> items) {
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
        this.screen.progressBarCardView.setVisibility(View.GONE);
        this.screen.departmentTypeGroup.setVisibility(View.VISIBLE);
        try {
            // Re-decode the response as UTF-8.
            String utf8String = new String(response.getBytes(
                    StandardCharsets.ISO_8859_1
            ), StandardCharsets.UTF_8);

            // Encoding with ISO-8859-1 turns each char below 256 back into one byte, so a body
            // that was decoded as Latin-1 gets its raw bytes back, and the UTF-8 decode then
            // restores multi-byte characters.
            JSONObject obj = new JSONObject(utf8String);
            String puk = obj.getString("puk");

            JSONArray visitArr = obj.getJSONArray("newDepartmentVisit");
            // An empty array returns before any adapter is set, so the RecyclerView keeps whatever
            // adapter it had, hidden behind the empty-state text.
            if (visitArr.length() == 0) {
                Toast.makeText(screen, "No departments found.", Toast.LENGTH_SHORT).show();
                this.screen.departmentList.setVisibility(View.GONE);
                this.screen.noDepartmentText.setVisibility(View.VISIBLE);
                return;
            }
            for (int i = 0; i < visitArr.length(); i++) {
                JSONObject visit = visitArr.getJSONObject(i);
                // The reply's puk must equal the selected patient's crNo, ignoring case; on a
                // mismatch nothing is added and the empty-state text shows below.
                if (puk.equalsIgnoreCase(this.screen.selectedPatient.crNo)) {
                    String deptCode = visit.getString("DEPT_CODE");
                    String deptName = visit.getString("DEPT_NAME");
                    String unitCode = visit.getString("UNIT_CODE");
                    // optString yields an empty string when UNIT_NAME is absent, which keeps the
                    // sort free of nulls; the getString calls throw JSONException on a missing key
                    // instead.
                    String unitName = visit.optString("UNIT_NAME");

                    String isvalid = visit.getString("IS_VISIT_ALLOWED");
                    String reason = visit.getString("REASON_NOT_ALLOWED");
                    String ischar = visit.getString("IS_CHARGES_APPLICABLE");
                    String isRen = visit.getString("IS_RENEWAL_REQUIRED");
                    String tariffId=visit.getString("TARIFF_ID");
                    String charges = visit.getString("CHARGES");

                    // Some departments and units are hidden from the new visit list for specific hospitals
                    if(AppConstants.hospCode.equals("22914") && (deptCode.equals("102") || deptCode.equals("110") || unitCode.equals("10411"))) continue;

                    // As with the rule above, an entry skipped here never reaches items or the
                    // adapter.
                    if(AppConstants.hospCode.equals("98926") && (deptCode.equals("220") || deptCode.equals("222"))) continue;

                    DeptUnit item = new DeptUnit();
                    item.deptCode = deptCode;
                    item.deptName = deptName;
                    item.unitCode = unitCode;
                    item.selectedFlag = "0";
                    item.unitName = unitName;
                    item.tariffId = tariffId;
                    item.charges = charges;
                    item.visitAllowed = isvalid;
                    item.reasonNotAllowed = reason;

                    // The list came from the caller and is not cleared here, so entries it already
                    // holds stay and are sorted along with the new ones.
                    items.add(item);

                    // String.compareTo is case-sensitive, so "Unit b" sorts after "Unit C" because
                    // 'b' is 98 and 'C' is 67, and empty unit names sort first.
                    Collections.sort(items, (o1, o2) -> o1.unitName.compareTo(o2.unitName));
                }
            }

            // The loop compared puk with the patient held before this line; only now is
            // selectedPatient refreshed from the spinner.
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
            // A missing key mid-loop arrives here with the entries added so far left in items but
            // no new adapter set.
            this.screen.departmentList.setVisibility(View.GONE);
            this.screen.noDepartmentText.setVisibility(View.VISIBLE);
            this.screen.progressBarCardView.setVisibility(View.GONE);
            this.screen.departmentTypeGroup.setVisibility(View.VISIBLE);
            e.fillInStackTrace();
        }
    }
}
