package com.lanrano.aiimsgeneric.Notification;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.App;

/**
 * The notification and doctor-desk queue. It takes no context: the queue is built on the
 * application that App.onCreate records, so it must not be asked for before App has started.
 */
public final class VolleySingleton {

    public static VolleySingleton instance;
    public final RequestQueue requestQueue;

    public VolleySingleton() {
        this.requestQueue = Volley.newRequestQueue(App.instance.getApplicationContext());
    }

    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }
}
