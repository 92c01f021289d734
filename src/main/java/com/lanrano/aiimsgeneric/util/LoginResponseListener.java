/*
 * Handles both successful responses of the AuthService login. With type 0 it gets the salt string,
 * stores it, derives a two-round password hash and calls requestToken, which registers a type 1
 * listener. With any other type it gets the token JSON, stores the token and its parsed expiry,
 * and reports success. An empty salt, a hash failure or a missing token each end in a single
 * callback.onError call.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.lanrano.nativelib.SecretManager;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener
{
    public final int type;

    public final AuthService service;
    public final TokenCallback callback;

    public LoginResponseListener(AuthService as, TokenCallback callBack, int type)
    {
        this.type = type;
        service = as;
        callback = callBack;
    }

    @Override
    public final void onResponse(Object response)
    {
        switch(type)
        {
            case 0:
                // Type 0 is only paired with the salt StringRequest, so this cast holds; pairing
                // it with a JSON request would throw ClassCastException.
                String salt = (String) response;

                if (salt == null || salt.isEmpty())
                {
                    callback.onError("Error fetching salt");
                    return;
                }

                // The trimmed salt is both stored and hashed, so surrounding whitespace in the
                // response body does not change the hash.
                String retrievedSalt = salt.trim();
                SharedPreferences.Editor saltEditor = ((SharedPreferences) service.sessionPreferences.preferences).edit();
                saltEditor.putString("salt", retrievedSalt);
                // commit writes synchronously, so requestToken, which reads "salt" back from
                // preferences, sees this value.
                saltEditor.commit();

                String retrievedPasswordFromCPP = SecretManager.getPassword();
                String empUsername = SecretManager.getUsername();

                // Hash password + username, then hash the result again with the salt
                String hashedPassword = null;
                try
                {
                    // The first round hashes the password followed directly by the username, with
                    // no separator.
                    hashedPassword = ErrorHandler.hash(retrievedPasswordFromCPP + empUsername);
                }
                catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
                {
                    // reported through the null check below
                }

                // Either exception above leaves hashedPassword null, so both are reported here
                // with one message.
                if (hashedPassword == null)
                {
                    callback.onError("Error generating hash");
                    return;
                }

                try
                {
                    // The second round hashes the first hash with the trimmed salt appended; the
                    // result is saved under "password" and sent as the request's password.
                    String hashedPasswordWithUserName = ErrorHandler.hash(hashedPassword + retrievedSalt);
                    SharedPreferences.Editor passwordEditor = ((SharedPreferences) service.sessionPreferences.preferences).edit();
                    passwordEditor.putString("password", hashedPasswordWithUserName);
                    passwordEditor.commit();

                    // Request token with the salted hash
                    service.requestToken(callback, hashedPasswordWithUserName);
                }
                catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
                {
                    callback.onError("Error generating final hashed password: " + e.getMessage());
                }
            break;

            default:
                // The other type comes from the JsonObjectRequest in requestToken, so the response
                // is a JSONObject.
                JSONObject jsonResponse = (JSONObject) response;

                // Extract token from response
                String token = jsonResponse.optString("token", "");
                String expiryDateString = jsonResponse.optString("expiresAt", "");

                if (!token.isEmpty())
                {
                    SharedPreferences.Editor tokenEditor = ((SharedPreferences) service.sessionPreferences.preferences).edit();
                    tokenEditor.putString("auth_token", token);
                    // apply updates the in-memory preferences at once and writes to disk later.
                    tokenEditor.apply();

                    // The expiry is read as wall-clock time in the device's default time zone and
                    // locale, so the stored millisecond value depends on the device's zone.
                    SimpleDateFormat expirySDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    try {
                        // An empty or malformed expiresAt throws ParseException; the previous
                        // tokenExpiry then stays in place, and the new token is still returned.
                        Date date = expirySDF.parse(expiryDateString);
                        if (date != null)
                        {
                            long unixTime = date.getTime();

                            SharedPreferences.Editor expiryEditor = ((SharedPreferences) service.sessionPreferences.preferences).edit();
                            expiryEditor.remove("tokenExpiry");
                            expiryEditor.putLong("tokenExpiry", unixTime);
                            expiryEditor.apply();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Success is reported whether or not the expiry was stored.
                    callback.onSuccess(token);
                }
                else
                    callback.onError("Login failed: " + jsonResponse.optString("message", "Unknown error"));
        }
    }
}
