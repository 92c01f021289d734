/*
 * POST request for the profile endpoint under AppConstants.BASE_URL. Its String body goes to
 * ProfileResponseListener and failures go to ProfileErrorListener. No body is sent. getHeaders
 * reads the activity's token each time it is called, so the token must be set before the request
 * is dispatched.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProfileRequest extends StringRequest {
    public final ProfileActivity activity;

    public ProfileRequest(ProfileActivity activity,
                   ProfileResponseListener listener,
                   ProfileErrorListener errorListener) {
        super(Request.Method.POST,
                com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "hip/phr/profile/phr/getprofile",
                listener,
                errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", activity.token);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
