/*
 * A string request whose method, URL and listeners are chosen by the caller. Its form parameters
 * come from a fixed key/value list for user_seat_id and hospital_code and carry no session data.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.toolbox.StringRequest;

/**
 * Request for seat hospital data.
 */
public final class SeatHospitalRequest extends StringRequest {
    public SeatHospitalRequest(int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) { super(method, url, listener, errorListener); }

    @Override
    public final java.util.Map getParams() {
        return androidx.profileinstaller.c.r("user_seat_id", "", "hospital_code", "");
    }
}
