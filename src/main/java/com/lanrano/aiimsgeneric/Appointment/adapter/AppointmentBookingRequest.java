package com.lanrano.aiimsgeneric.Appointment.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The appointment action POST (cancel from the appointment list, ActionClickListener case 1): a
 * form of the appointment's 39 values, in the order of AppointmentDetails' one-letter fields, the
 * remarks in the 16th place as in RescheduleStringRequest.
 */
public final class AppointmentBookingRequest extends StringRequest {
    /** Form keys, one for each value the constructor takes after the listeners. */
    public static final String[] KEYS = {
            "appointmentNo", "appointmentQueueNo", "appointmentForId", "patFirstName", "patMiddleName",
            "patLastName", "patGuardianName", "patSpouseName", "patDOB", "appointmentDate", "emailId",
            "mobileNo", "appointmentTime", "appointmentStatus", "slotType", "remarks", "appointmentTypeId",
            "appointmentMode", "patAgeUnit", "patAge", "patGenderCode", "allActualParameterId", "shiftId",
            "slotST", "slotET", "shiftST", "shiftET", "hcode", "patCrNo", "deptCode", "deptName", "unitCode",
            "unitName", "deptUnitCode", "locationName", "unitDays", "hospitalCode", "slotId", "fee"};

    public final String[] values;

    public AppointmentBookingRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
            String a, String b, String c, String d, String e, String f, String g, String h, String i, String j,
            String k, String l, String m, String n, String o, String remarks, String q, String r, String s,
            String t, String u, String v, String w, String x, String y, String z, String A, String B, String C,
            String D, String E, String F, String G, String H, String I, String J, String K, String L, String M) {
        super(Method.POST, url, listener, errorListener);
        this.values = new String[]{a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, remarks, q, r, s, t, u, v, w, x, y, z,
                A, B, C, D, E, F, G, H, I, J, K, L, M};
    }

    /** A null value goes as an empty string. */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            map.put(KEYS[i], values[i] == null ? "" : values[i]);
        }
        return map;
    }
}
