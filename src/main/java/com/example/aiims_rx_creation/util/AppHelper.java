/*
 * Holds a mode number and two untyped fields, primary and secondary, whose meaning changes with
 * the mode, and uses them either as callbacks or as a shared network helper. The constructors fill
 * the fields for a mode. onSuccess then branches on it: mode 7 sends a doctor login request, mode
 * 11 forwards the response to a wrapped listener, and any other mode sends a chat NLU request.
 * getInstance keeps one process-wide helper that holds a Context in secondary and a lazily built
 * Volley RequestQueue in primary. launchPayment instead expects an Activity in primary and an
 * ActivityResultLauncher in secondary.
 */
package com.example.aiims_rx_creation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import androidx.camera.camera2.internal.s1;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.atom.atompaynetzsdk.PayActivity;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerListener;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.imeddeskchatbot.ChatRequestHolder;
import com.example.imeddeskchatbot.ErrorMessageListener;
import com.example.imeddeskchatbot.JsonArrayResponseListener;
import com.example.imeddeskchatbot.NluRequest;
import com.example.imeddeskchatbot.Util.StringCallback;
import com.example.imeddeskchatbot.iMedDeskMainActivity;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

public class AppHelper implements ResultListener,
        StringCallback {

    /**
     * Set by the first getInstance call and never replaced afterwards.
     */
    public static AppHelper instance;
    /**
     * Holds a RequestQueue for the shared instance, an Activity for launchPayment, a message text
     * in chat mode or a wrapped ResultListener in mode 11.
     */
    public Object primary;
    public Object secondary;
    public int mode;

    /**
     * The second argument is unused, so both fields stay null.
     */
    public AppHelper(int mode, int ignored) {
        this.mode = mode;
    }

    public AppHelper(Object secondary, int mode) {
        this.mode = mode;
        this.secondary = secondary;
    }

    /**
     * Takes secondary before primary, the reverse of the (int, Object, Object) constructor below,
     * so argument order matters.
     */
    public AppHelper(Object secondary, Object primary, int mode) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    public AppHelper(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Modes not listed fall to default and get an empty LinkedHashSet; mode 17 leaves both fields
     * null.
     */
    public AppHelper(int mode) {
        this.mode = mode;
        switch (mode) {
            case 17:
                break;
            // Mode 18 starts with an empty string and an empty list, mode 23 with FALSE, and mode
            // 27 with two empty Rects.
            case 18:
                this.primary = "";
                this.secondary = new ArrayList();
                break;
            case 23:
                this.primary = Boolean.FALSE;
                break;
            case 27:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
            default:
                this.primary = new LinkedHashSet();
                break;
        }
    }


    /**
     * Builds a Volley queue at once.
     */
    public AppHelper(Context context, int mode) {
        // A Context argument selects this constructor over (Object, int). secondary must be set
        // first because getRequestQueue reads the context from it, and primary is still null, so a
        // queue is always built here.
        this.mode = mode;
        this.secondary = context;
        this.primary = getRequestQueue();
    }


    @Override
    public void onSuccess(String response) {
        switch (mode) {
            case 7:
                // Mode 7 expects secondary to hold the object carrying the
                // DoctorDrawerHomeActivity and primary to hold the saved text.
                com.google.mlkit.vision.common.internal.e holder = (com.google.mlkit.vision.common.internal.e) this.secondary;
                DoctorDrawerHomeActivity doctorDrawerHomeActivity = (DoctorDrawerHomeActivity) holder.b_2;
                String savedText = (String) this.primary;
                int defaultValue = DoctorDrawerHomeActivity.DEFAULT_ZERO;
                doctorDrawerHomeActivity.getClass();
                // Builds a fresh queue from the activity instead of using the shared one, and
                // passes the saved text and this response to the success handler.
                Volley.newRequestQueue(doctorDrawerHomeActivity).add(new DoctorLoginRequest(doctorDrawerHomeActivity, AppConstants.DOCTOR_SERVICE_URL, new androidx.camera.core.processing.d(doctorDrawerHomeActivity, savedText, response, 9), new DoctorDrawerListener(doctorDrawerHomeActivity)));
                return;
            // Hands the response on unchanged to the listener stored in primary.
            case 11:
                ((ResultListener) this.primary).onSuccess(response);
                break;
            default:
                // Default branch: secondary must be the chat activity and primary the user's
                // message. User, session, language and rating are read from the activity at this
                // moment.
                iMedDeskMainActivity iMedDeskMainActivity = (com.example.imeddeskchatbot.iMedDeskMainActivity)this.secondary;
                String message = (String) this.primary;
                Integer rating = iMedDeskMainActivity.rating;
                ChatRequestHolder chatRequestHolder  = iMedDeskMainActivity.volleyHelper;
                String userId = iMedDeskMainActivity.userId;
                String sessionId = iMedDeskMainActivity.sessionId;
                String languageCode = iMedDeskMainActivity.languageCode;
                s1 fsm = new s1();
                fsm.c_2 = iMedDeskMainActivity;
                fsm.b_2 = message;
                // Index of the last message currently in the list, or -1 when the list is empty.
                fsm.a_3 = iMedDeskMainActivity.messages.size() - 1;
                chatRequestHolder.getClass();
                // The same fsm object goes to the success listener, the error listener and the
                // request, so all three work on shared state.
                NluRequest NluRequest = new NluRequest(chatRequestHolder, new JsonArrayResponseListener(chatRequestHolder, fsm), new ErrorMessageListener(chatRequestHolder, fsm),
                        userId, message, rating, sessionId, languageCode,
                        fsm, response);
                // 10000 ms timeout with one retry; a backoff multiplier of 1.0 doubles the
                // timeout, so the retry waits 20000 ms.
                DefaultRetryPolicy DefaultRetryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
                NluRequest.setRetryPolicy(DefaultRetryPolicy);
                chatRequestHolder.requestQueue.add(NluRequest);
        }


    }

    @Override
    public void onError(String response) {
        // Only mode 11 reacts to errors; every other mode drops them.
        switch (this.mode) {
            case 11:
                ((ResultListener) this.primary).onError(response);
                break;
        }
    }

    /**
     * Synchronized so that concurrent first calls create one instance; only the first caller's
     * context is kept and later contexts are ignored.
     */
    public static synchronized AppHelper getInstance(Context context) {
        if (AppHelper.instance == null)
            AppHelper.instance = new AppHelper( context,0);

        return AppHelper.instance;
    }

    public RequestQueue getRequestQueue() {
        if (((RequestQueue)this.primary) == null) {
            VolleyLog.DEBUG = false;
            Context context = (Context) this.secondary;
            try {
                // Replaces the process-wide default SSL socket factory for every
                // HttpsURLConnection. If building it throws, the trace is printed and the queue is
                // still created.
                HttpsURLConnection.setDefaultSSLSocketFactory(com.payu.upisdk.util.a_2.Q(context));
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // Uses the application context so the queue does not hold on to a short-lived
            // Activity.
            this.primary = Volley.newRequestQueue(((Context)this.secondary).getApplicationContext());
        }
        return (RequestQueue)this.primary;
    }

    public void addToRequestQueue(Request request) {
        // Turns Volley debug logging off on every add, even when the queue already exists.
        VolleyLog.DEBUG = false;
        getRequestQueue().add(request);
    }

    public void launchPayment(String firstName, String lastName, String reqNo, String email, String mobile, String amount, String txnId, String service_type) {
        // primary must be an Activity here, and secondary the launcher used at the end.
        Intent intent = new Intent((Activity)this.primary, PayActivity.class);
        intent.putExtra("requestCode", 1003);
        intent.putExtra("prodid", "YOUR_PRODUCT_ID");
        intent.putExtra("txncurr", "INR");
        intent.putExtra("amt", amount);
        intent.putExtra("txnid", txnId);
        intent.putExtra("signature_request", androidx.camera.core.d.r("WDoHjf50es0u3ypTdgZJTzKTT6F3nUAzbGnJ2rFT/mw="));
        intent.putExtra("signature_response", androidx.camera.core.d.r("qmOAHwIjW98rHW0LK3SK7XHg66Sxuu+8S+olzk8DP5s="));
        intent.putExtra("enc_request", androidx.camera.core.d.r("os+1rIviaUJcY7IwcZ/alpF8Ipa16U9Fstft7/F/nLsFAYegzeWphyy6sJGrc+VT"));
        intent.putExtra("salt_request", androidx.camera.core.d.r("os+1rIviaUJcY7IwcZ/alpF8Ipa16U9Fstft7/F/nLsFAYegzeWphyy6sJGrc+VT"));
        intent.putExtra("salt_response", androidx.camera.core.d.r(": lros54HlaFOqejwu69lFstWY+1xCT3Ngbmc+UJQSdJoFAYegzeWphyy6sJGrc+VT"));
        intent.putExtra("enc_response", androidx.camera.core.d.r(": lros54HlaFOqejwu69lFstWY+1xCT3Ngbmc+UJQSdJoFAYegzeWphyy6sJGrc+VT"));
        intent.putExtra("merchantId", androidx.camera.core.d.r("INWmlLxpwtXEIgqv7sUKaA=="));
        intent.putExtra("password", androidx.camera.core.d.r("1d1GWGG4aEywBpm7rnbGMo=="));
        intent.putExtra("custacc", androidx.camera.core.d.r("C6CQ8iVWGz3L3rBjno4y+w=="));
        intent.putExtra("isLive", true);
        // First and last name are joined with one space; a null name becomes the text "null".
        intent.putExtra("custFirstName", firstName + " " + lastName);
        intent.putExtra("customerEmailID", email);
        intent.putExtra("customerMobileNo", mobile);
        intent.putExtra("reqno", reqNo);
        intent.putExtra("servicetype", service_type);
        // The udf3 to udf5 fields are always sent as their own key names.
        intent.putExtra("udf3", "udf3");
        intent.putExtra("udf4", "udf4");
        intent.putExtra("udf5", "udf5");
        ((androidx.activity.result.ActivityResultLauncher) this.secondary).launch(intent);
    }

}
