package androidx.appcompat.app;

import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.Appointment.adapter.AppointmentAdapter2;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's response listeners, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 16: the patient's OPD appointment list, kept to the
 * unit type chosen on the screen ("1" general, "2" special), into the list the screen passed; it
 * is shown, or the no-appointment text when none is left.
 */
public final class f implements Response.Listener<String> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public f(Object owner, Object first, Object second, int type) {
        this.a = owner;
        this.b = first;
        this.c = second;
        this.d = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(String response) {
        if (d != 16) {
            return;
        }
        OPDAppointmentActivity activity = (OPDAppointmentActivity) a;
        String unitType = (String) b;
        ArrayList appointments = (ArrayList) c;
        activity.progressCardView.setVisibility(View.GONE);
        try {
            JSONArray list = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                if (!unitType.equals(row.optString("unitTypeCode"))) {
                    continue;
                }
                AppointmentDetails details = new AppointmentDetails();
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
            e.printStackTrace();
        }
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
