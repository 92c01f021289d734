package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Answer of the desk login. Mode 2 (success) decrypts the answer, stores the user (id, role,
 * name, seat, mobile number, hospital code) in the desk session and reopens the login screen,
 * whose saved-session check sends the user to the desk of the stored role; mode 3 (error) hides
 * the overlay and reports the failure.
 */
public final class LoginResponseHandler implements Response.Listener, Response.ErrorListener {

    public final LoginDrDesk activity;
    public final int mode;

    public LoginResponseHandler(LoginDrDesk activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(Object response) {
        LoginDrDesk login = this.activity;
        login.hideProgress();
        try {
            String json = kotlinx.coroutines.e0.p(login.getApplicationContext(), (String) response);
            JSONObject answer = new JSONObject(json);
            String userId = answer.optString("userId");
            if (userId.isEmpty()) {
                Toast.makeText(login, answer.optString("message", "Invalid username or password"), Toast.LENGTH_SHORT).show();
                return;
            }
            ((SharedPreferences) login.userPrefs.preferences).edit()
                    .putString("userId", userId)
                    .putString("role", answer.optString("role"))
                    .putString("userdisplayname", answer.optString("userdisplayname"))
                    .putString("seatid", answer.optString("userseatid", answer.optString("seatid")))
                    .putString("mobileno", answer.optString("mobileNo"))
                    .putString("staticHospitalCode", answer.optString("hospCode"))
                    .commit();
            login.startActivity(new Intent(login, LoginDrDesk.class));
            login.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(login, "Login failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        Toast.makeText(activity, "Login failed, please try again", Toast.LENGTH_SHORT).show();
    }
}
