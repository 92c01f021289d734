package com.lanrano.aiimsgeneric.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.PatientLogin.ErrorLogListener;
import com.lanrano.aiimsgeneric.PatientLogin.FcmTokenListener;
import com.lanrano.aiimsgeneric.PatientLogin.FcmTokenRequest;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;

/**
 * The patient app's shared Volley queue, created once on the application context.
 * Kind 7 (owner, fcmToken, 7) is the token callback of PatientDrawerHomeActivity that uploads the
 * patient's FCM token once a bearer token is at hand; it builds no queue of its own.
 */
public final class VolleySingleton implements TokenCallback {

    public static VolleySingleton instance;
    public final Context context;
    public RequestQueue requestQueue;
    public final Object owner;
    public final String fcmToken;
    public final int kind;

    public VolleySingleton(Context context) {
        // The application context keeps the queue from holding an Activity.
        this.context = context.getApplicationContext();
        this.owner = null;
        this.fcmToken = null;
        this.kind = 0;
        this.requestQueue = getRequestQueue();
    }

    /**
     * Kind 7: owner is the FCM token task's listener (com.google.firebase.platforminfo.c) whose
     * target is the PatientDrawerHomeActivity.
     */
    public VolleySingleton(Object owner, String fcmToken, int kind) {
        this.context = null;
        this.owner = owner;
        this.fcmToken = fcmToken;
        this.kind = kind;
    }

    /**
     * Kind 7: sends the FCM token of the session patient; FcmTokenListener stores it once the
     * server accepts it, so an unchanged token is not sent again.
     */
    @Override
    public void onSuccess(String token) {
        PatientDrawerHomeActivity activity = (PatientDrawerHomeActivity) ((com.google.firebase.platforminfo.c) owner).b;
        FcmTokenRequest request = new FcmTokenRequest(activity, AppConstants.fcmTokenUrl,
                new FcmTokenListener(activity, fcmToken), new ErrorLogListener(), fcmToken);
        getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public void onError(String error) {
        // No token: the FCM token stays unsent and is tried again on the next start.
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
