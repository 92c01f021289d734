/*
 * Static helpers for a web checkout flow. They turn one fixed host's cookies into a header string,
 * build and parse query strings, and open a POST connection to a fixed endpoint. They also show
 * and dismiss one shared progress dialog and load endpoint URLs from manifest metadata into
 * GPayState. The class also turns a gesture event into a React Native WritableMap, and its
 * instance method h builds one track selection per definition. The progress dialog is a static
 * field shared by the show and dismiss helpers, so only one dialog exists at a time.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.exoplayer2.trackselection.r;
import com.google.android.exoplayer2.trackselection.s;
import com.google.android.exoplayer2.trackselection.t;
import com.google.android.exoplayer2.upstream.f;
import com.google.common.collect.s0;
import com.google.common.collect.w1;
import com.payu.socketverification.widgets.PayUProgressDialog;
import com.swmansion.gesturehandler.core.e;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import kotlin.reflect.jvm.internal.impl.storage.g;
import kotlin.reflect.jvm.internal.impl.storage.q;
import kotlin.reflect.jvm.internal.impl.storage.u;

public final class PayUWebUtils implements r {

    /**
     * Shared across activities. showProgressDialog sets it, and it is reset to null only after a
     * successful dismiss.
     */
    public static PayUProgressDialog progressDialog;

    /**
     * Casts the storage to q, so any other implementation of u throws ClassCastException here.
     */
    public PayUWebUtils(u storage) {
        q lockBasedStorage = (q) storage;
        String d = q.d;
        ConcurrentHashMap map = new ConcurrentHashMap<>(3, 1.0F, 2);
        // The map-backed wrapper is created but not kept.
        new g(lockBasedStorage, map);
    }

    public static String getCookies() {
        StringBuilder sb = new StringBuilder();
        try {
            // CookieManager returns null when the host has no cookies, so the builder stays empty
            // and an empty string is returned.
            String cookie = CookieManager.getInstance().getCookie("https://secure.payu.in");
            if (cookie != null) {
                // Rebuilds each name=value pair and appends a semicolon, then the final semicolon
                // is dropped: "a=1; b=2" yields "a=1; b=2", and the space before b is kept in its
                // name.
                for (String str : cookie.split(";")) {
                    String[] split = str.split("=");
                    sb.append(split[0]);
                    sb.append("=");
                    sb.append(split[1]);
                    sb.append(";");
                }
            }
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String buildQueryString(HashMap hashMap) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : hashMap.keySet()) {
            String str = (String) obj;
            // Values are appended as they are, without URL encoding, in HashMap iteration order,
            // so {a=1, b=2} may give a=1&b=2 or b=2&a=1.
            sb.append(str + "=" + ((String) hashMap.get(str)) + "&");
        }
        // Cuts at the last '&' to drop the trailing separator.
        return sb.toString().substring(0, sb.lastIndexOf("&"));
    }

    public static HttpsURLConnection openPostConnection(String str) {
        try {
            // The URL is fixed; the argument is used only as the Cookie header.
            HttpsURLConnection httpsURLConnection =  (HttpsURLConnection) new URL("https://secure.payu.in/paytxn").openConnection();

            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (str != null) {
                httpsURLConnection.setRequestProperty("Cookie", str);
            }
            // Enables output so the caller can write the form body to the connection's stream.
            httpsURLConnection.setDoOutput(true);
            return httpsURLConnection;
        } catch (Exception e) {

            e.printStackTrace();
            // Any failure, such as an I/O error while opening, yields null, so callers must check
            // the result.
            return null;
        }
    }

    public static void dismissProgressDialog(Activity activity) {
        WeakReference weakReference = new WeakReference(activity);
        // Dismisses only while the activity is neither finishing nor destroyed, because dismissing
        // a dialog of a dead window can throw.
        if (weakReference.get() != null && !((Activity) weakReference.get()).isFinishing() && !((Activity) weakReference.get()).isDestroyed()) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                try {
                    progressDialog.dismiss();

                    // Reset only on success, so after a failed dismiss the same dialog is reused
                    // by the next show.
                    progressDialog = null;
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    // The caught exception is swallowed; only its message is read.
                    if (e.getMessage() != null) {
                        String message = e.getMessage();
                        synchronized (GPayLock.class) {
                        }
                    }
                }
            }
        }
    }

    public static void showProgressDialog(Activity activity, View view) {
        WeakReference weakReference = new WeakReference(activity);
        if (weakReference.get() != null && !((Activity) weakReference.get()).isFinishing() && !((Activity) weakReference.get()).isDestroyed()) {
            // Reuses an existing dialog, so the view argument shapes only a newly built one. A
            // null view still triggers the default settings on a reused dialog.
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog((Context) weakReference.get(), view);
            }
            if (view == null) {
                progressDialog.setPayUDialogSettings((Context) weakReference.get());
            }
            // Not cancelable, so the back key does not close it and dismissProgressDialog must be
            // called.
            progressDialog.setCancelable(false);

            try {
                progressDialog.show();
            } catch (IllegalStateException | WindowManager.BadTokenException e) {

                if (e.getMessage() != null) {
                    String message = e.getMessage();
                    synchronized (GPayLock.class) {
                    }
                }
            }
        }
    }

    public static void loadPaymentUrls(Activity activity) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in.
            BaseBundle bundle = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128).metaData;
            // A manifest value replaces the default base, and the path is always appended, so each
            // metadata value must be a base URL with no path of its own.
            String string = bundle.getString("payu_web_service_url", "https://info.payu.in") + "/merchant/postservice.php?form=2";
            String string2 = bundle.getString("payu_post_url", "https://secure.payu.in") + "/_payment";

            GPayState gPayState = GPayState.SINGLETON;
            gPayState.setWebServiceUrl(string);
            gPayState.setPostUrl(string2);

        } catch (PackageManager.NameNotFoundException e) {
            String message = e.getMessage();
            synchronized (GPayLock.class) {
            }
            e.printStackTrace();
        }
    }

    public static WritableMap gestureStateToMap(e event) {
        WritableMap createMap = Arguments.createMap();

        // Event field values are copied as they are under fixed keys.
        int handlerTag = event.d;
        int state = event.f_2;
        int numberOfTouches = event.o;

        createMap.putInt("handlerTag", handlerTag);

        createMap.putInt("state", state);
        createMap.putInt("numberOfTouches", numberOfTouches);

        int eventType = event.n_2;
        int pointerType = event.D;
        createMap.putInt("eventType", eventType);

        createMap.putInt("pointerType", pointerType);
        // Each touch array is taken and its field set to null, so a second call for the same event
        // leaves out changedTouches and allTouches.
        WritableArray writableArray = event.l;
        event.l = null;
        if (writableArray != null) {

            createMap.putArray("changedTouches", writableArray);
        }
        WritableArray writableArray2 = event.m_2;
        event.m_2 = null;
        if (writableArray2 != null) {
            createMap.putArray("allTouches", writableArray2);
        }
        // Overwrites the reported state with 2 only when H is set and the state is 4. For example,
        // state 4 with H false stays 4.
        if (event.H && event.f_2 == 4) {
            createMap.putInt("state", 2);
        }
        return createMap;
    }

    public static HashMap parseQueryString(String str) {
        HashMap hashMap = new HashMap();
        if (str != null) {
            // Splits on '&' and then on '=', keeping only the part after the first '=' as the
            // value: "a=1&b&c=x=y" gives a=1, b="", c=x. StringTokenizer skips empty tokens, a
            // later duplicate key overwrites an earlier one, and null input gives an empty map.
            StringTokenizer stringTokenizer = new StringTokenizer(str, "&");
            int countTokens = stringTokenizer.countTokens();
            synchronized (GPayLock.class) {
            }
            while (stringTokenizer.hasMoreTokens()) {
                String[] split = stringTokenizer.nextToken().split("=");
                if (split != null && split.length > 0) {
                    String str2 = split[0];
                    if (str2 != null) {
                        hashMap.put(str2, split.length > 1 ? split[1] : "");
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * The result matches the definitions index by index. A null or trackless definition leaves a
     * null slot, one track builds t from that track, and several tracks build b with the constant
     * arguments and the checkpoint entry at the same index.
     */
    public s[] h(com.google.android.exoplayer2.trackselection.q[] definitions, f bandwidthMeter) {
        w1 checkpoints = com.google.android.exoplayer2.trackselection.b.t(definitions);
        s[] selections = new s[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            com.google.android.exoplayer2.trackselection.q definition = definitions[i];
            if (definition != null) {
                int[] tracks = definition.b;
                if (tracks.length != 0) {
                    com.google.android.exoplayer2.trackselection.c adaptiveTrackSelection;
                    if (tracks.length == 1) {
                        adaptiveTrackSelection = new t(tracks[0], definition.c, definition.a);
                    } else {

                        adaptiveTrackSelection = new com.google.android.exoplayer2.trackselection.b(definition.a, tracks, definition.c, bandwidthMeter, 10000, 25000L, 25000L, 1279, 719, 0.7F, 0.75F, (s0) checkpoints.get(i), com.google.android.exoplayer2.util.a_2.a);


                    }
                    selections[i] = adaptiveTrackSelection;
                }
            }
        }
        return selections;
    }

    public PayUWebUtils() {}
}
