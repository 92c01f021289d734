/*
 * Volley listener that turns the "data" array of an appointment-list answer into
 * AppointmentDetails objects. It appends them to the list the screen handed in. It then shows that
 * list through a new AppointmentAdapter2 or, if the list is empty, the no-appointment text.
 * unitType, when set before the answer arrives, filters rows by "unitTypeCode". The list is shared
 * with the screen and is only appended to here, never cleared.
 */
package com.norrodor.sovary.qrscanner.util;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter2;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the patient's OPD appointment list (code 10: all departments): fills the list the
 * screen passed with one AppointmentDetails per appointment ("data" array) and shows them, or the
 * no-appointment text when there are none.
 */
public final class AppointmentListListener implements Response.Listener<String> {
    public final OPDAppointmentActivity activity;
    /**
     * Raw ArrayList owned by the screen; adding AppointmentDetails to it is why onResponse
     * suppresses unchecked warnings.
     */
    public final ArrayList appointments;
    public final int code;

    /** When set, only the appointments of this unit type are listed (androidx.appcompat.app.f 16). */
    public String unitType;

    public AppointmentListListener(OPDAppointmentActivity activity, ArrayList appointments, int code) {
        this.activity = activity;
        this.appointments = appointments;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(String response) {
        // Hidden first, so the progress card disappears on every outcome, including a malformed
        // answer.
        activity.progressCardView.setVisibility(View.GONE);
        try {
            JSONArray list = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                // With a filter set, a row whose "unitTypeCode" differs or is missing (optString
                // gives "") is skipped; unitType "2" keeps only rows with "unitTypeCode":"2".
                if (unitType != null && !unitType.equals(row.optString("unitTypeCode"))) {
                    continue;
                }
                AppointmentDetails details = new AppointmentDetails();
                // optString turns each absent key into "", so a partial row still yields an entry.
                details.appointmentNo = row.optString("appointmentNo");
                details.appointmentDateTime = row.optString("appointmentDateTime");
                details.deptUnit = row.optString("deptUnit");
                details.deptCode = row.optString("deptCode");
                details.deptName = row.optString("deptName");
                details.unitCode = row.optString("unitCode");
                details.unitName = row.optString("unitName");
                details.crNo = row.optString("crNo");
                details.status = row.optString("status");
                details.cancelStatus = row.optString("cancelStatus");
                appointments.add(details);
            }
        } catch (JSONException e) {
            // A parse error partway through keeps the rows already added and falls through to the
            // display step below.
            e.printStackTrace();
        }
        // Checks the whole shared list, so entries already in it count; it is empty only if
        // nothing was there and nothing matched or parsed.
        if (appointments.isEmpty()) {
            activity.noDepartmentText.setVisibility(View.VISIBLE);
            activity.departmentList.setVisibility(View.GONE);
            return;
        }
        AppointmentAdapter2 adapter = new AppointmentAdapter2();
        adapter.context = activity;
        adapter.items = appointments;
        activity.noDepartmentText.setVisibility(View.GONE);
        activity.departmentList.setVisibility(View.VISIBLE);
        activity.departmentList.setAdapter(adapter);
    }
}
