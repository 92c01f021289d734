/*
 * Handles both successful responses in the login chain, chosen by kind. For kind 0 the body is the
 * salt: it is trimmed and saved. The stored password and username are then hashed twice with
 * ApiConfig.HASH_ALGORITHM, and AuthRepository.login is called with the result. Any other kind
 * expects the login JSON. Its token and parsed expiry are saved to the repository's preferences,
 * and the token goes to the callback.
 */
package com.example.aiims_rx_creation.util;

import android.content.SharedPreferences;

import androidx.appcompat.app.z;

import com.android.volley.Response;
import com.lanrano.nativelib.SecretManager;
import com.payu.socketverification.socketclient.client.VolleyErrorHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener {
    public final int kind;
    public final AuthRepository manager;
    public final ResultListener callback;

    public LoginResponseListener(AuthRepository manager, ResultListener callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public final void onResponse(Object obj) {
        int i = this.kind;
        ResultListener callback = this.callback;
        AuthRepository manager = this.manager;
        switch (i) {
            case 0: {
                String salt = (String) obj;
                // A null or empty body ends the chain with "Error fetching salt", and surrounding
                // whitespace in the body is trimmed before use.
                if (salt != null && !salt.isEmpty()) {
                    String trimmedSalt = salt.trim();
                    z pref = manager.preferences;
                    SharedPreferences.Editor editor = ((SharedPreferences) pref.b_2).edit();
                    editor.putString("salt", trimmedSalt);
                    // commit() writes synchronously, so the salt is in the preferences before
                    // login below builds its request.
                    editor.commit();
                    String password = SecretManager.getPassword();
                    String username = SecretManager.getUsername();
                    String hashedPassword = null;
                    try {
                        String preHash = password + username;
                        // ISO-8859-1 encoding turns characters outside that range into '?' bytes
                        // before hashing.
                        byte[] preHashBytes = preHash.getBytes(StandardCharsets.ISO_8859_1);
                        MessageDigest digest = MessageDigest.getInstance(ApiConfig.HASH_ALGORITHM);
                        digest.update(preHashBytes, 0, preHashBytes.length);
                        // Round one is the hex of the digest of password followed by username; for
                        // password "p" and username "u", the bytes of "pu" are hashed.
                        hashedPassword = VolleyErrorHandler.toHex(digest.digest());
                    } catch (NoSuchAlgorithmException ignored) {
                        // hashedPassword stays null and is reported below
                    }

                    if (hashedPassword == null) {
                        callback.onError("Error generating hash");
                    } else {
                        String finalPreHashed;
                        try {
                            // Second round hashes the first hash followed by the trimmed salt;
                            // this result is sent as the password (the
                            // desk user's own "password" in the same preferences stays as typed).
                            finalPreHashed = hashedPassword + trimmedSalt;
                            byte[] finalHashedBytes = finalPreHashed.getBytes(StandardCharsets.ISO_8859_1);
                            MessageDigest finalDigest = MessageDigest.getInstance(ApiConfig.HASH_ALGORITHM);
                            finalDigest.update(finalHashedBytes, 0, finalHashedBytes.length);
                            String finalHash = VolleyErrorHandler.toHex(finalDigest.digest());
                            // The login request reuses this callback, so its success or failure
                            // reaches the same listener.
                            manager.login(callback, finalHash);
                        } catch (NoSuchAlgorithmException e) {
                            callback.onError("Error generating final hashed password: " + e.getMessage());
                        }
                    }
                } else {
                    callback.onError("Error fetching salt");
                }
                return;
            }
            default:
                JSONObject obj2;
                obj2 = (JSONObject) obj;
                // The expiry is parsed in the device's default locale and time zone, so the stored
                // millisecond value depends on those settings.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String token = obj2.optString("token", "");
                String expiration = obj2.optString("expiresAt", "");
                // An empty or missing token counts as failure, and the server's message field, or
                // "Unknown error", is passed on.
                if (!token.isEmpty()) {

                    z pref = manager.preferences;
                    SharedPreferences.Editor editor = ((SharedPreferences) pref.b_2).edit();
                    editor.putString("auth_token", token);
                    // apply() saves asynchronously, and the token is stored even if the expiry
                    // below cannot be parsed.
                    editor.apply();

                    try {
                        Date expiryDate = sdf.parse(expiration);
                        if (expiryDate != null) {
                            long expiryMillis = expiryDate.getTime();
                            SharedPreferences.Editor editor2 = ((SharedPreferences) pref.b_2).edit();
                            editor2.remove("tokenExpiry");
                            editor2.putLong("tokenExpiry", expiryMillis);
                            editor2.apply();
                        }
                    } catch (ParseException ex) {
                        // On a parse failure, including an empty expiresAt, the previous
                        // tokenExpiry stays and success is still reported. fetchToken's cache
                        // check then uses the old expiry next time.
                        ex.printStackTrace();
                    }
                    callback.onSuccess(token);
                } else {
                    callback.onError("Login failed: " + obj2.optString("message", "Unknown error"));
                }
        }
    }
}
