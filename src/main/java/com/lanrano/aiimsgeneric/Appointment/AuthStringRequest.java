/*
 * Issues a GET (Volley method 0) string request whose success and error callbacks are both
 * DeptListResponseListener instances, and adds a Basic Authorization header only when useAuth is
 * set.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.util.Base64;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthStringRequest extends StringRequest {

    public final boolean useAuth;

    public AuthStringRequest(String str, DeptListResponseListener deptListResponseListener, DeptListResponseListener deptListResponseListener2, boolean z2) {
        super(0, str, deptListResponseListener, deptListResponseListener2);
        this.useAuth = z2;
    }

    @Override
    public final Map getHeaders() {
        HashMap map = new HashMap();
        if (this.useAuth) {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded credentials on one line as a
            // header value needs.
            map.put("Authorization", "Basic " + Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(), 2));
        }
        return map;
    }
}
