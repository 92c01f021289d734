/*
 * Builds the doctor login POST. getBody packs the session's username, stored password and salt,
 * and hospital code into JSON, runs that text through e0.r and sends the result as UTF-8 bytes
 * with a bearer-token header. Errors go to the DoctorDrawerListener passed in.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.SharedPreferences;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.e0;

import org.json.JSONObject;

public final class DoctorLoginRequest extends StringRequest {
    public final DoctorDrawerHomeActivity activity;
    public DoctorLoginRequest(DoctorDrawerHomeActivity activity, String string, androidx.camera.core.processing.d listener, DoctorDrawerListener errorListener){
        super(1, string, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public byte[] getBody() {
        DoctorDrawerHomeActivity activity = this.activity;
        // Any failure while building, transforming or encoding the body is caught and logged, and
        // the body becomes null.
        try {
            JSONObject body = new JSONObject();
            body.put("user", activity.session.getUsername());
            // A missing password or salt entry becomes an empty string rather than failing.
            body.put("pass", ((SharedPreferences) activity.session.preferences).getString("password", ""));
            body.put("salt", ((SharedPreferences) activity.session.preferences).getString("salt", ""));
            body.put("hcode", activity.session.getHospitalCode());
            body.toString();
            return e0.r(this.activity.getApplicationContext(), body.toString()).getBytes("UTF-8");
        }
        catch (Exception e7) {
            e7.printStackTrace();
            return null;
        }
    }
    @Override
    public Map getHeaders(){
        HashMap headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + this.activity.session.getToken());
        headers.put("Accept", "application/json");
        headers.toString();
        return headers;
    }
    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
