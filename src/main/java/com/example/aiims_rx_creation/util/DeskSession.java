package com.example.aiims_rx_creation.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.z;

/**
 * The desk session as the login, dashboard and department screens read it: the same
 * SharedPreferences as androidx.appcompat.app.z, under the getter names those screens call.
 */
public final class DeskSession {

    /** The SharedPreferences of the desk session; callers cast it. */
    public final Object preferences;
    private final z store;

    public DeskSession(Context context) {
        this.store = new z(context);
        this.preferences = store.b_2;
    }

    public String getUserName() {
        return store.E();
    }

    public String getUsername() {
        return store.E();
    }

    public void setUsername(String username) {
        ((SharedPreferences) preferences).edit().putString("username", username).commit();
    }

    public String getSalt() {
        return store.z();
    }

    public String getToken() {
        return store.C();
    }

    public String getSeatId() {
        return store.B();
    }

    public String getHospitalCode() {
        return store.y();
    }
}
