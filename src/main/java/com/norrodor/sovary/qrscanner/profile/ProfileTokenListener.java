/*
 * Handles a token request. On success it stores the accessToken, the current time in milliseconds
 * and expiresIn in the default shared preferences, then calls the activity's loadProfile. A
 * missing field or a transport failure hides the progress layout, refreshes the UI and shows a
 * toast.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileTokenListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileTokenListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProfileActivity self = activity;
        self.profileProgressLayout.setVisibility(View.GONE);
        self.refreshUi();
        error.toString();
        Toast.makeText(self, "API Request Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        ProfileActivity self = activity;
        response.toString();
        try {
            // getInt throws when the key is missing, and also when the value is not numeric, so no
            // preference is written unless both fields are read.
            int expiresIn  = response.getInt("expiresIn");
            String newToken = response.getString("accessToken");
            long now = new Date().getTime();

            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a read right afterwards in the same process sees the new token.
            PreferenceManager.getDefaultSharedPreferences(self.getBaseContext())
                    .edit()
                    .putString("token", newToken)
                    .putLong("tokenGeneratedTime", now)
                    .putLong("tokenExpireIn", expiresIn)
                    .apply();

            self.loadProfile();
        } catch (JSONException e) {
            self.profileProgressLayout.setVisibility(View.GONE);
            self.refreshUi();
            e.printStackTrace();
            Toast.makeText(self, "Error parsing response", Toast.LENGTH_SHORT).show();
        }
    }
}
