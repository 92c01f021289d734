/*
 * Runs once the desk token arrives. It posts the desk session's credentials to the departments URL
 * and lets DashboardResponseListener kind 0 handle the reply, together with the Firebase token
 * this object holds. The JSON body is passed through e0.r with the application context before
 * UTF-8 encoding, and the token goes into a Bearer header. A failure from the token step or from
 * Volley ends in onError, which hides the dashboard's progress and shows one fixed toast.
 */
package com.lanrano.aiimsgeneric.Notification;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.DashboardResponseListener;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.DeskSession;
import com.example.aiims_rx_creation.util.ResultListener;
import com.example.aiims_rx_creation.util.RxUrls;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The desk dashboard's Firebase token is there (ObfuscatedHolder kind 16): once the desk token is
 * there too, the user's details and units are fetched (RxUrls.DEPARTMENTS_URL, the encrypted
 * {user, pass, salt, hcode} of the desk session), and DashboardResponseListener type 0 stores
 * them and registers the Firebase token when it changed.
 */
public final class DeskFcmTokenListener implements ResultListener {
    public final DashboardActivity activity;
    public final String fcmToken;

    public DeskFcmTokenListener(DashboardActivity activity, String fcmToken) {
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onSuccess(String token) {
        // Captured as final locals so the anonymous request can read them in getBody, which Volley
        // calls later than this method.
        final DashboardActivity activity = this.activity;
        final DeskSession session = activity.sessionManager;
        Request<String> request = new StringRequest(Request.Method.POST, RxUrls.DEPARTMENTS_URL,
                new DashboardResponseListener(activity, fcmToken, 0),
                error -> onError(String.valueOf(error.getMessage()))) {
            @Override
            public byte[] getBody() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("user", session.getUsername());
                    // The password is read straight from the session's preferences under
                    // "password", falling back to "" when absent.
                    body.put("pass", ((SharedPreferences) session.preferences).getString("password", ""));
                    body.put("salt", session.getSalt());
                    body.put("hcode", session.getHospitalCode());
                    return kotlinx.coroutines.e0.r(activity.getApplicationContext(), body.toString())
                            .getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Uses the token handed to onSuccess, so each request carries the token of its own
                // call.
                headers.put("Authorization", "Bearer " + token);
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // 50 s first timeout, then one retry at 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        // Queued on AppHelper's queue, not on this package's VolleySingleton.
        AppHelper.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onError(String error) {
        activity.setProgressVisible(false);
        Toast.makeText(activity, "Failed to load departments", Toast.LENGTH_SHORT).show();
    }
}
