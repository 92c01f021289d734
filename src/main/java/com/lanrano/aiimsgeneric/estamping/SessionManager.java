package com.lanrano.aiimsgeneric.estamping;

import android.content.Context;

public class SessionManager {
    public SessionManager(Context context) {
    }
}
