/*
 * Handles the reply to the messaging-token registration: the body is parsed as JSON and, when its
 * status is the string "1", the token this listener was built with is stored under "fcmToken" in
 * the activity's session preferences.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmTokenListener implements Response.Listener<String> {
    public final PatientDrawerHomeActivity activity;
    public final String fcmToken;

    public FcmTokenListener(PatientDrawerHomeActivity activity, String fcmToken) {
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public final void onResponse(String response1) {
        try {
            JSONObject jsonObject = new JSONObject(response1);

            // getString throws when status is missing, which lands in the catch below; any other
            // status stores nothing.
            if (jsonObject.getString("status").equals("1")) {
                SecurePreferences session = activity.session;
                SharedPreferences.Editor editor = ((SharedPreferences) session.preferences).edit();
                editor.putString("fcmToken", fcmToken);
                editor.commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
