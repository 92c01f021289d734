package com.lanrano.aiimsgeneric.estamping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * The older screens' view of the patient session. It reads the same SharedPreferences and keys
 * as SecurePreferences, so these screens see the session that the patient login wrote.
 */
public class SessionManager {

    /** The login screen, named by class string as it lives in another package. */
    public static final String LOGIN_ACTIVITY = "com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity";

    public final Context context;
    public final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(SecurePreferences.SESSION_PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    public String getCrNo() {
        return get("crNo");
    }

    public String getMobileNo() {
        return get("mobileNo");
    }

    public String getMobile() {
        return getMobileNo();
    }

    public String getMobileNumber() {
        return getMobileNo();
    }

    public String getPatientName() {
        return get("patientName");
    }

    public String getLoginType() {
        return get("loginType");
    }

    public String getToken() {
        return get("auth_token");
    }

    /**
     * The CR numbers of the mobile number, as the JSON list the server sent.
     */
    public String getPatientList() {
        return get("crList");
    }

    public String getDepartmentsJson() {
        return get("departmentsJson");
    }

    public String getSelectedDepartment() {
        return preferences.getString("selectedDepartment", null);
    }

    /**
     * The selected patient, or null when none is selected.
     */
    public PatientRecord getSelectedPatient() {
        String json = preferences.getString("patientDetails", null);
        return json == null ? null : new Gson().fromJson(json, PatientRecord.class);
    }

    public PatientRecord getUserDetails() {
        return getSelectedPatient();
    }

    public boolean isLoggedIn() {
        return !getMobileNo().isEmpty();
    }

    /**
     * Sends the user to the login screen when no one is logged in.
     */
    public void checkSession() {
        if (!isLoggedIn()) {
            openLogin();
        }
    }

    /**
     * Forgets the session and returns to the login screen.
     */
    public void logoutUser() {
        preferences.edit().clear().apply();
        openLogin();
    }

    private void openLogin() {
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
