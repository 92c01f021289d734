/*
 * Volley JSON request bound to the doctor drawer activity that always uses method 1 (POST) and
 * sends the session's bearer token.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import androidx.camera.camera2.internal.m0;
import androidx.camera.camera2.internal.p;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DoctorJsonRequest extends JsonObjectRequest {
    public final DoctorDrawerHomeActivity activity;
    public DoctorJsonRequest(DoctorDrawerHomeActivity object, String string, JSONObject object2, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener){
        super(1, string, object2, listener, errorListener);
        this.activity = object;
    }
    @Override
    public Map getHeaders(){
        // Headers start from the map returned by c.q for the Content-Type pair. The token is read
        // from the session on each call, so it reflects the session at send time.
        HashMap headers = androidx.profileinstaller.c.q("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + this.activity.session.getToken());
        return headers;
    }
}
