/*
 * Obtains an auth token for server calls through Volley. fetchToken returns a cached token while
 * its stored expiry lies in the future. Otherwise it requests a salt, and LoginResponseListener
 * hashes the credentials with that salt and calls login. The login JSON response is handled by the
 * same listener class, which stores the token and reports it. Errors at either stage go through
 * LoginErrorListener to the caller's ResultListener.
 */
package com.example.aiims_rx_creation.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.z;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.nativelib.SecretManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRepository {
    public final Context context;
    public final z preferences;
    public AuthRepository(Context context) {
        this.context = context.getApplicationContext();
        preferences = new z(context);
    }

    /**
     * Logs in the user and fetches the JWT token.
     */
    public final void fetchToken(ResultListener loginCallback) {
        z pref = this.preferences;

        String cachedToken = pref.C();
        Long tokenExpiry = ((SharedPreferences) pref.b_2).getLong("tokenExpiry", 0L);

        // Check if the cached token is still valid
        if (cachedToken != null && !cachedToken.isEmpty() && tokenExpiry != null && tokenExpiry > 0 && System.currentTimeMillis() < tokenExpiry) {
            // With expiry 1000 and the clock at 999, the cached token is returned. At 1000 or
            // later, or with no stored expiry (0), a new salt and login round runs.
            loginCallback.onSuccess(cachedToken);
        } else {
            // Request the salt from the server
            ResultListener callback = new AppHelper(this, loginCallback, 11);
            String SP_URL = ApiConfig.SALT_URL;
            StringRequest saltRequest = new StringRequest(
                    Request.Method.GET,
                    SP_URL,
                    new LoginResponseListener(this, callback,0),
                    new LoginErrorListener(callback,0)
            );
            // The Volley retry policy sets a 5000 ms timeout, one retry and a backoff multiplier
            // of 1.0, so the timeout does not grow on the retry.
            saltRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            AppHelper.getInstance(this.context).addToRequestQueue(saltRequest);
        }
    }

    public final void login(ResultListener loginCallback, String password) {
        String SP_URL = ApiConfig.LOGIN_URL;
        JSONObject postParams = new JSONObject();

        String Username = SecretManager.getUsername();
        // When called from LoginResponseListener, password is the two-round salted hash, not the
        // plain secret.
        String userSalt = preferences.z();

        try {
            postParams.put("username", Username);
            postParams.put("password", password);
            postParams.put("salt", userSalt);
        } catch (JSONException e) {
            loginCallback.onError("Error creating JSON request: " + e.getMessage());
            return;
        }


        Request<JSONObject> jwtRequest = new JsonObjectRequest(
            Request.Method.POST, SP_URL, postParams,
                new LoginResponseListener(this, loginCallback,1),
                new LoginErrorListener(loginCallback,1)
        );
        jwtRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppHelper.getInstance(context).addToRequestQueue(jwtRequest);
    }

    /**
     * "New Dr desk" on the old doctor desk: gets the desk token, then opens the new desk
     * (DashboardActivity) in place of the old one.
     */
    public final void getFacilityDetails() {
        // Uses the cached token if it is still valid; otherwise the full salt and login chain runs
        // before the listener receives the token.
        fetchToken(new FacilityDetailsListener(this.context));
    }
}
