/*
 * Returns an access token through a StringCallback, reusing the stored token until its expiry and
 * otherwise posting to the server's token endpoint. The expiry is kept as epoch milliseconds under
 * token_expiry in the SecurePreferences' underlying SharedPreferences. A missing key reads as 0,
 * so the first call always fetches. A successful response stores the token and expiry before
 * cb.onSuccess runs, and build or network failures go to errorCallback's onError instead. Requests
 * run on CallbackHandler's shared Volley queue.
 */
package com.example.imeddeskchatbot.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.google.mlkit.common.internal.model.a_2;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthTokenManager {

    /**
     * Application context, used here only to obtain the shared request queue.
     */
    public final Context appContext;
    public final SecurePreferences storage;

    public AuthTokenManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.storage = new SecurePreferences(context,  12);
    }

    public final void fetchAuthToken(StringCallback cb)  {
        Long tokenExpiry = Long.valueOf(((SharedPreferences) storage.preferences).getLong("token_expiry", 0L));
        // The check uses >=, so an expiry of 1,000 with the current time at 1,000 also triggers a
        // fetch.
        if (System.currentTimeMillis() >= tokenExpiry) {
            a_2 errorCallback = new a_2(11, this, cb);
            JSONObject jsonRequest;
            try {
                // Create JSON object for the request body
                jsonRequest = new JSONObject();
                jsonRequest.put("username", "YOUR_USERNAME");
                jsonRequest.put("password", "YOUR_PASSWORD");
                jsonRequest.toString();
            } catch (JSONException e) {
                e.getMessage();
                errorCallback.onError("Error creating JSON request: " + e.getMessage());
                return;
            }
            JsonRequestWithHeaders jsonRequestWithHeaders = new JsonRequestWithHeaders(
                    Request.Method.POST,
                    com.lanrano.aiimsgeneric.util.AppConstants.BASE_URL + "token",
                    jsonRequest,
                    response -> {
                        String accessToken, expiresOn;
                        accessToken = response.optString("access_token");
                        // Adds expires_in, parsed as a double, to the current milliseconds and
                        // keeps the sum as a string. For example, "3600" at time 1,000,000 gives
                        // "1003600.0", which Double.valueOf parses back when it is stored.
                        expiresOn = String.valueOf( Double.valueOf(response.optString("expires_in"))+ System.currentTimeMillis() );
                        Log.e("authtoken", String.valueOf(System.currentTimeMillis()));
                        // Without access_token, optString returns an empty string, so nothing is
                        // stored and cb.onSuccess still receives that empty string.
                        if (!accessToken.isEmpty() && !expiresOn.isEmpty()) {
                            // The expiry is stored as a long, as it is read back with getLong.
                            ((SharedPreferences) storage.preferences).edit().putLong("token_expiry", Double.valueOf(expiresOn).longValue()).apply();
                            storage.putValue("AccessToken", accessToken);
                            @SuppressLint("SimpleDateFormat")
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            Log.e("auth", "Expiry Time: " + sdf.format(Double.valueOf(expiresOn)));
                        }
                        cb.onSuccess(accessToken);

                    },
                    error -> {errorCallback.onError("Request failed: " + error.getMessage());}
            );

            // Set a timeout for the request
            jsonRequestWithHeaders.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            // Add the request to the Volley request queue
            CallbackHandler.getSharedInstance(appContext)
                    .getRequestQueue()
                    .add(jsonRequestWithHeaders);
        } else {
            // While the expiry is still ahead, the token comes straight from storage.getToken()
            // with no network call.
            cb.onSuccess(storage.getToken());
        }
    }
}
