/*
 * Supplies a bearer token to callers through TokenCallback. getToken returns the stored token
 * while its saved expiry is still ahead; otherwise it starts a two-request login. A GET fetches a
 * salt, which LoginResponseListener (type 0) stores, hashes with the SecretManager credentials,
 * and passes on to requestToken. The POST response (type 1) then stores the token and its expiry.
 * Failures of either request reach the callback through LoginErrorListener, and fetchData, handle
 * and execute only forward to getToken.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.nativelib.SecretManager;
import com.example.aiims_rx_creation.util.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthService
{
    public final Context appContext;
    public final SecurePreferences sessionPreferences;

    public AuthService(Context context)
    {
        appContext = context.getApplicationContext();
        sessionPreferences = new SecurePreferences(context,10);
    }

    public final void getToken(final TokenCallback callback)
    {
        String token = sessionPreferences.getToken();
        // A missing expiry reads as 0, which fails the check below and forces a new login even
        // when a token is stored.
        Long tokenExpiry = ((SharedPreferences) sessionPreferences.preferences).getLong("tokenExpiry", 0L);

        // Check for a valid, unexpired token
        if (token != null && !token.isEmpty() && tokenExpiry != null && tokenExpiry > 0)
        {
            // The expiry is epoch milliseconds parsed from the server's expiresAt and compared
            // with the device clock; at or after that moment, control falls through to a new
            // login.
            if (System.currentTimeMillis() < tokenExpiry)
            {
                callback.onSuccess(token);
                return;
            }
        }

        // If no valid token exists, fetch a new salt to start the login flow
        TokenCallback saltCallback = new com.google.mlkit.common.internal.model.a_2(9, this, callback);

        // Type 0 selects the salt branch in both listeners; the outcome of the whole flow goes to
        // saltCallback rather than directly to the caller's callback.
        Response.Listener<String> saltSuccessListener = new LoginResponseListener(this, saltCallback, 0);

        Response.ErrorListener saltErrorListener = new LoginErrorListener(saltCallback, 0);


        StringRequest saltRequest = new StringRequest(Request.Method.GET, AppConstants.SALT_URL, saltSuccessListener, saltErrorListener);
        // 5000 ms timeout with one retry and a backoff multiplier of 1.0, so the retry waits 10000
        // ms (5000 + 5000 × 1.0).
        saltRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // The salt GET goes through AppHelper's queue, while the token POST in requestToken uses
        // VolleySingleton's queue.
        AppHelper.getInstance(appContext).addToRequestQueue(saltRequest);
    }

    /**
     * The token for the dashboard's second load (the patient list); the same as getToken.
     */
    public final void fetchData(final TokenCallback callback)
    {
        getToken(callback);
    }

    /**
     * The token for the order status check; the same as getToken.
     */
    public final void handle(final TokenCallback callback)
    {
        getToken(callback);
    }

    /**
     * The token before a booking step (appointment slot and payment callbacks); the same as
     * getToken.
     */
    public final void execute(final TokenCallback callback)
    {
        getToken(callback);
    }

    /**
     * Posts the SecretManager username, the salted hash and the salt saved by the salt step; if no
     * salt is stored, an empty string is sent.
     */
    public final void requestToken(final TokenCallback callback, String hashedPassword)
    {
        final String url = AppConstants.TOKEN_URL;

        JSONObject requestBody = new JSONObject();
        try
        {
            requestBody.put("username", SecretManager.getUsername());
            requestBody.put("password", hashedPassword);
            requestBody.put("salt", ((SharedPreferences) sessionPreferences.preferences).getString("salt", ""));
        }
        catch (JSONException e)
        {
            // A failure while building the JSON ends the flow here, and no request is sent.
            callback.onError("Error creating JSON request: " + e.getMessage());
            return;
        }

        Response.Listener<JSONObject> successListener = new LoginResponseListener(this, callback, 1);
        Response.ErrorListener errorListener = new LoginErrorListener(callback, 1);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody, successListener, errorListener);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        VolleySingleton.getInstance(appContext).addToRequestQueue(jsonObjectRequest);
    }
}
