package com.lanrano.aiimsgeneric.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The patient app's shared Volley queue, created once on the application context.
 */
public final class VolleySingleton {

    public static VolleySingleton instance;
    public final Context context;
    public RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        // The application context keeps the queue from holding an Activity.
        this.context = context.getApplicationContext();
        this.requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later contexts are ignored.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
