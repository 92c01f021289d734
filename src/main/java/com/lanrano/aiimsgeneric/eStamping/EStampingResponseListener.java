package com.lanrano.aiimsgeneric.eStamping;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.EStampingErrorListener;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.example.imeddeskchatbot.Util.ApiCallback;
import com.google.android.datatransport.cct.internal.n;
import com.google.android.datatransport.cct.internal.p;
import com.google.android.datatransport.runtime.scheduling.persistence.k;
import com.google.android.exoplayer2.b2;
import com.google.android.exoplayer2.drm.q;
import com.google.android.exoplayer2.extractor.s;
import com.google.android.exoplayer2.mediacodec.r;
import com.google.android.exoplayer2.mediacodec.t;
import com.google.android.exoplayer2.mediacodec.u;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.util.d0;
import com.google.android.exoplayer2.video.v;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Callback adapter whose meaning depends on type: each interface method casts target to the type
 * that its branch expects, so a type and target pair must match the method that will be invoked.
 */
public final class EStampingResponseListener implements OnCompleteListener, Response.Listener, Response.ErrorListener,
        com.google.android.datatransport.runtime.synchronization.b,
        com.google.android.datatransport.runtime.scheduling.persistence.i, com.google.android.exoplayer2.util.j,
        com.google.android.exoplayer2.util.d, com.google.android.exoplayer2.extractor.c, t
{
    public final int type;
    public final Object target;

    public EStampingResponseListener(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /**
     * Returns 1 when c(format) is true, 0 when it is false, and -1 when it throws r, so the caller
     * receives a three-way result instead of an exception.
     */
    @Override
    public final int a(Object codec)
    {
        r0 format = (r0) target;
        com.google.android.exoplayer2.mediacodec.l codecInfo = (com.google.android.exoplayer2.mediacodec.l) codec;
        Pattern pattern = u.a;
        try {
            return codecInfo.c(format) ? 1 : 0;
        } catch (r ex) {
            return -1;
        }
    }

    /**
     * Passes the stored exception to each listener; target must be an Exception.
     */
    @Override
    public final void accept(Object listener)
    {
        Exception exception = (Exception) target;
        ((q) listener).e(exception);
    }

    /**
     * Type 8 runs the read inside a transaction. Types 6 and 7 each make one f call on the store.
     * Any other type walks every context that f returns.
     */
    @Override
    public final Object execute() {
        int i = type;
        Object target = this.target;
        switch (i) {
        }
        com.google.android.datatransport.runtime.scheduling.jobscheduling.i uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.i) target;
        k store = (k) uploader.b;
        // Each context returned by f is passed to c.a with 1 and false, one call per context, in
        // iteration order.
        for (com.google.android.datatransport.runtime.j transportContext : (Iterable<com.google.android.datatransport.runtime.j>) store.f(new EStampingErrorListener(9)))
        {
            ((com.google.android.datatransport.runtime.scheduling.jobscheduling.c) uploader.c).a(transportContext, 1, false);
        }
        return null;
    }

    /**
     * Scales first and then divides, and clamps the result to [0, j - 1]. With e = 1000, a timeUs
     * of 2,500,000 gives 2500; if j is 2000, the result is 1999.
     */
    @Override
    public final long b(long timeUs)
    {
        s streamMetadata = (s) target;
        return d0.k(timeUs * streamMetadata.e / 1000000L, 0L, streamMetadata.j - 1L);
    }


    /**
     * The interval is in nanoseconds. A 60 Hz display gives 1e9 / 60 = 16,666,666, and l is 80% of
     * that, 13,333,333. With no display, both take the sentinel Long.MIN_VALUE + 1.
     */
    public final void d(Display display)
    {
        com.google.android.exoplayer2.video.p frameHelper = (com.google.android.exoplayer2.video.p) target;

        if (display != null) {
            frameHelper.k_2 = (long) (1E9D / display.getRefreshRate());
            frameHelper.l = frameHelper.k_2 * 80L / 100L;
        } else {
            com.google.android.exoplayer2.util.m.f();
            frameHelper.k_2 = -9223372036854775807L;
            frameHelper.l = -9223372036854775807L;
        }
    }

    /**
     * Types 13 to 19 each call one listener method. Every other type treats target as a video
     * size.
     */
    @Override
    public final void invoke(Object listener)
    {
        b2 playerListener = (b2) listener;
        int i = type;
        Object obj = target;
        switch (i) {
            case 17:
                List list = (List) obj;
                playerListener.E(list);
                return;
        }
        v videoSize = (v) obj;
        playerListener.J(videoSize);
    }

    /**
     * Closes the image proxy whether the task succeeded or not; the task is never inspected. A
     * checked exception from close is rethrown unchanged.
     */
    @Override
    public final void onComplete(Task task)
    {
        try {
            AutoCloseable imageProxy = (ImageProxy) target;
            int i = EstampingActivity.DEFAULT_FLAG;
            imageProxy.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 2 reports to a HomeFragment. Every other type reports to an ApiCallback. A null message
     * produces "JWT API Call Failed: null".
     */
    @Override
    public final void onErrorResponse(VolleyError error)
    {
        switch (type) {
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                int ignored = HomeFragment.INITIAL_VALUE;
                fragment.setLoading(false);
                error.getMessage();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.getActivity(), "Failed to fetch data from API", 0).show();
                return;
            }
            default: {
                ApiCallback callback = (ApiCallback) target;
                error.toString();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    new String(networkResponse.data);
                }
                callback.onError("JWT API Call Failed: " + error.getMessage());
                return;
            }
        }
    }

    /**
     * target must be a Context. Each key is stored in its own preferences file, so a bad first key
     * does not block the second.
     */
    @Override
    public final void onResponse(Object response) {
        Context context = (Context) target;
        String responseText = (String) response;
        String keyUrl = EncryptionUrls.GET_KEY_URL;
        String trimmed = responseText.trim();

        String STORED_AES_KEY;
        String STORED_AES_KEY2;

        try {
            JSONObject json = new JSONObject(trimmed);
            STORED_AES_KEY = json.optString("STORED_AES_KEY");
            STORED_AES_KEY2 = json.optString("STORED_AES_KEY2");

            // Validate and encrypt first key
            boolean firstKeyValid;
            // Accepts only values that Base64-decode to exactly 12 bytes, which is 16 characters.
            // Invalid Base64 and a missing field, which optString returns as empty, are both
            // skipped.
            try {
                firstKeyValid = Base64.decode(STORED_AES_KEY, Base64.DEFAULT).length == 12;
            } catch (IllegalArgumentException e) {
                firstKeyValid = false;
            }
            if (firstKeyValid) {
                String encryptedKey = androidx.camera.core.impl.utils.i.r(STORED_AES_KEY);
                // A null from i.r stores nothing, so any value already saved is kept.
                if (encryptedKey != null) {
                    SharedPreferences prefs = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("EncryptedAESKey", encryptedKey);
                    // apply writes asynchronously, so a read right after this may not see the new
                    // value.
                    editor.apply();
                }
            }

            // Validate and encrypt second key
            boolean secondKeyValid;
            try {
                secondKeyValid = Base64.decode(STORED_AES_KEY2, Base64.DEFAULT).length == 12;
            } catch (IllegalArgumentException e) {
                secondKeyValid = false;
            }
            if (secondKeyValid) {
                String encryptedKey2 = androidx.camera.core.impl.utils.i.r(STORED_AES_KEY2);
                if (encryptedKey2 != null) {
                    SharedPreferences prefs2 = context.getSharedPreferences("SecurePrefs2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.putString("EncryptedAESKey2", encryptedKey2);
                    editor2.apply();
                }
            }

        } catch (Exception e) {
            // Malformed responses are ignored
        }
    }

    /**
     * Type 5 posts a batch over HTTP and maps the outcome to a status code. Every other type
     * groups cursor rows into target's map.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            int i = type;
            Object owner = target;
            if (i == 5) {
                com.google.android.datatransport.cct.d backend = (com.google.android.datatransport.cct.d) owner;
                com.google.android.datatransport.cct.b request = (com.google.android.datatransport.cct.b) obj;
                URL url = request.a;
                if (Log.isLoggable(androidx.camera.core.impl.utils.executor.g.q("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url);
                }
                HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                // Connect timeout is 30,000 ms (30 s). The read timeout comes from backend.g_2.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(backend.g_2);
                connection.setDoOutput(true);
                // Redirects are not followed here. 301, 302 and 307 are returned with their
                // Location so the caller can retry against it.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.c;
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                try (OutputStream outputStream = connection.getOutputStream();
                     OutputStream stream = new GZIPOutputStream(outputStream)) {
                    com.google.firebase.encoders.json.c encoder = backend.a_3;
                    p body = request.b;
                    encoder.f(new BufferedWriter(new OutputStreamWriter(stream)), body);
                } catch (ConnectException | UnknownHostException e) {
                    androidx.camera.core.impl.utils.executor.g.q("CctTransportBackend");
                    return new com.google.android.datatransport.cct.c(500, null, 0L);
                } catch (com.google.firebase.encoders.b | IOException e) {
                    androidx.camera.core.impl.utils.executor.g.q("CctTransportBackend");
                    return new com.google.android.datatransport.cct.c(400, null, 0L);
                }
                int responseCode = connection.getResponseCode();
                Integer code = responseCode;
                if (Log.isLoggable(androidx.camera.core.impl.utils.executor.g.q("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", code);
                }
                androidx.camera.core.impl.utils.executor.g.l(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                androidx.camera.core.impl.utils.executor.g.l(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    // A missing Location header makes new URL throw, and that exception
                    // propagates.
                    return new com.google.android.datatransport.cct.c(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                }
                if (responseCode != 200) {
                    // Any status other than 200 is returned without reading the body, with 0 for
                    // the next-request time.
                    return new com.google.android.datatransport.cct.c(responseCode, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestMillis = n.a(new BufferedReader(new InputStreamReader(stream))).a_3;
                    return new com.google.android.datatransport.cct.c(responseCode, null, nextRequestMillis);
                }
            }
            Map map = (Map) owner;
            Cursor cursor = (Cursor) obj;
            com.google.android.datatransport.c ignored = k.f;
            // Rows are grouped by the id in column 0, and a set is created the first time each id
            // appears.
            while (cursor.moveToNext()) {
                long contextId = cursor.getLong(0);
                Set set = (Set) map.get(Long.valueOf(contextId));
                if (set == null) {
                    set = new HashSet();
                    map.put(Long.valueOf(contextId), set);
                }
                set.add(new com.google.android.datatransport.runtime.scheduling.persistence.j(cursor.getString(1), cursor.getString(2)));
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from methods that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
