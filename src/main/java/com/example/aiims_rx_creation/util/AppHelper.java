package com.example.aiims_rx_creation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.camera.camera2.internal.s1;
import androidx.cardview.widget.CardView;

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
import com.facebook.imagepipeline.producers.m;
import com.google.android.exoplayer2.source.hls.playlist.r;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.api.internal.y;


import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

/**
 * One class serves many unrelated roles; mode selects which, and primary and secondary hold
 * whatever that role needs, so every method assumes the constructor that set the matching types.
 */
public class AppHelper implements com.facebook.common.references.a_2,
        com.google.android.play.core.appupdate.internal.c, r, w, ResultListener,
        StringCallback {

    public static AppHelper instance;
    public Object primary;
    public Object secondary;
    public int mode;

    /**
     * The second int is not stored; it only gives this overload a distinct signature.
     */
    public AppHelper(int mode, int ignored) {
        this.mode = mode;
    }

    public AppHelper(Object secondary, int mode) {
        this.mode = mode;
        this.secondary = secondary;
    }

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
     * Fixed to mode 23; primary starts as Boolean.FALSE and is then replaced by options.a.
     */
    public AppHelper(com.google.android.gms.auth.api.d options) {
        this.mode = 23;
        this.primary = Boolean.FALSE;
        com.google.android.gms.auth.api.d defaults = com.google.android.gms.auth.api.d.c;
        // getClass() here only forces a NullPointerException when options is null.
        options.getClass();
        this.primary = options.a;
        this.secondary = options.b;
    }

    /**
     * Modes not listed fall to default and get an empty LinkedHashSet, which addLensFacingOption
     * expects; mode 17 leaves both fields null.
     */
    public AppHelper(int mode) {
        this.mode = mode;
        switch (mode) {
            case 17:
                break;
            case 18:
                this.primary = "";
                this.secondary = new ArrayList();
                break;
            case 21:
                // Mode 21 pairs a buffer with a stream writing into it, so serializeEmsg can reset
                // the buffer and reuse the stream.
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream)this.primary);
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
     * Mode 16 stores a recovery helper seeded with the APK path; any other mode
     * builds a Volley queue at once.
     */
    public AppHelper(Context context, int mode) {
        this.mode = mode;
        if (mode == 16) {
            this.secondary = context;
            com.facebook.soloader.recovery.a_2 recoveryHelper = new com.facebook.soloader.recovery.a_2();
            this.primary = recoveryHelper;
            recoveryHelper.a(context.getApplicationInfo().sourceDir);
            return;
        }
        this.secondary = context;
        // getRequestQueue reads secondary, so the context must be set first.
        this.primary = getRequestQueue();
    }

    /**
     * secondary holds bytes left over from an incomplete character between decodeBytes calls; it
     * starts empty.
     */
    public AppHelper(Charset charset) {
        this.mode = 15;
        this.secondary = null;
        this.primary = charset.newDecoder();
    }


    /**
     * Keeps only the event times whose flag is set, in flag order; a set flag with no event time
     * throws NullPointerException.
     */
    public AppHelper(com.google.android.exoplayer2.util.g flags, SparseArray eventTimes) {
        this.mode = 19;
        this.primary = flags;
        SparseBooleanArray flagArray = flags.a;
        SparseArray filtered = new SparseArray<>(flagArray.size());
        for (int index = 0; index < flagArray.size(); index++) {
            int flag = flags.a(index);
            com.google.android.exoplayer2.analytics.b eventTime = (com.google.android.exoplayer2.analytics.b) eventTimes.get(flag);
            eventTime.getClass();
            filtered.append(flag, eventTime);
        }
        this.secondary = filtered;
    }




    /**
     * Rethrows a checked exception without declaring it, so accept can keep its interface
     * signature.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }





    /**
     * Fills either missing field with a default and stores it, so later calls reuse the same
     * mapper and looper.
     */
    public com.google.android.gms.common.api.k createApiClient() {
        y mapper = (y)this.primary;
        if (mapper == null) {
            mapper = new com.facebook.fresco.animation.bitmap.preparation.e(3);
            this.primary = mapper;
        }
        Looper looper = (Looper)this.secondary;
        if (looper == null) {
            looper = Looper.getMainLooper();
            this.secondary = looper;
        }
        return new com.google.android.gms.common.api.k(mapper, looper);
    }








    /**
     * length counts only the valid bytes of this call's array; leftovers from the previous call go
     * in front of them.
     */
    public String decodeBytes(int length, byte[] bytes) {
        byte[] input;
        byte[] pending = (byte[])this.secondary;
        if (pending != null) {
            byte[] merged = new byte[((byte[])secondary).length + length];
            System.arraycopy(pending, 0, merged, 0, ((byte[])secondary).length);
            System.arraycopy(bytes, 0, merged, ((byte[])this.secondary).length, length);
            input = merged;
            length += ((byte[])this.secondary).length;
        } else {
            input = bytes;
        }
        // After four failures the bytes are dropped and "" is returned; a multi-byte character
        // split across calls is rejoined on the next call.
        ByteBuffer buffer = ByteBuffer.wrap(input, 0, length);
        int trimmed = 0;
        boolean decoded = false;
        CharBuffer charBuffer = null;
        // Drop up to three trailing bytes of an incomplete character and retry
        while (!decoded && trimmed < 4) {
            try {
                charBuffer = ((CharsetDecoder)this.primary).decode(buffer);
                decoded = true;
            } catch (CharacterCodingException unused) {
                trimmed++;
                buffer = ByteBuffer.wrap(input, 0, length - trimmed);
            }
        }
        // On success with trimming, the trimmed tail bytes become the next prefix; otherwise the
        // carry-over is cleared.
        if (!decoded || trimmed <= 0) {
            this.secondary = null;
        } else {
            // Keep the dropped bytes for the next call
            this.secondary = new byte[trimmed];
            System.arraycopy(input, length - trimmed, (byte[])this.secondary, 0, trimmed);
        }
        if (!decoded) {
            com.facebook.common.logging.a_2.u("ReactNative");
            return "";
        }
        return new String(charBuffer.array(), 0, charBuffer.length());
    }

    /**
     * Layout: scheme and value as zero-terminated strings (null value becomes empty), then two
     * longs and the message bytes; the buffer is reset so each call returns only this message.
     */
    public byte[] serializeEmsg(com.google.android.exoplayer2.metadata.emsg.a_2 eventMessage) {
        ((ByteArrayOutputStream)this.primary).reset();
        try {
            ((DataOutputStream)this.secondary).writeBytes(eventMessage.a);
            ((DataOutputStream)this.secondary).writeByte(0);
            String str = eventMessage.b;
            if (str == null) {
                str = "";
            }
            ((DataOutputStream)this.secondary).writeBytes(str);
            ((DataOutputStream)this.secondary).writeByte(0);
            ((DataOutputStream)this.secondary).writeLong(eventMessage.c);
            ((DataOutputStream)this.secondary).writeLong(eventMessage.d);
            ((DataOutputStream)this.secondary).write(eventMessage.e);
            ((DataOutputStream)this.secondary).flush();
            return ((ByteArrayOutputStream)this.primary).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }



    @Override
    public void onSuccess(String response) {
        // Mode 7 re-sends a doctor login with the saved text, mode 11 passes through to the
        // wrapped listener, and any other mode sends the response as an NLU chat request.
        switch (mode) {
            case 7:
                com.google.mlkit.vision.common.internal.e holder = (com.google.mlkit.vision.common.internal.e) this.secondary;
                DoctorDrawerHomeActivity doctorDrawerHomeActivity = (DoctorDrawerHomeActivity) holder.b_2;
                String savedText = (String) this.primary;
                int defaultValue = DoctorDrawerHomeActivity.DEFAULT_ZERO;
                doctorDrawerHomeActivity.getClass();
                Volley.newRequestQueue(doctorDrawerHomeActivity).add(new DoctorLoginRequest(doctorDrawerHomeActivity, AppConstants.DOCTOR_SERVICE_URL, new androidx.camera.core.processing.d(doctorDrawerHomeActivity, savedText, response, 9), new DoctorDrawerListener(doctorDrawerHomeActivity)));
                return;
            case 11:
                ((ResultListener) this.primary).onSuccess(response);
                break;
            default:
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
                // Index of the last chat message, which the request callbacks update.
                fsm.a_3 = iMedDeskMainActivity.messages.size() - 1;
                chatRequestHolder.getClass();
                NluRequest NluRequest = new NluRequest(chatRequestHolder, new JsonArrayResponseListener(chatRequestHolder, fsm), new ErrorMessageListener(chatRequestHolder, fsm),
                        userId, message, rating, sessionId, languageCode,
                        fsm, response);
                // 10 s timeout, one retry, backoff multiplier 1.0.
                DefaultRetryPolicy DefaultRetryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
                NluRequest.setRetryPolicy(DefaultRetryPolicy);
                chatRequestHolder.requestQueue.add(NluRequest);
        }


    }

    @Override
    public void onError(String response) {
        // Only mode 11 forwards errors; all other modes ignore them.
        switch (this.mode) {
            case 11:
                ((ResultListener) this.primary).onError(response);
                break;
        }
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later contexts are ignored.
     */
    public static synchronized AppHelper getInstance(Context context) {
        if (AppHelper.instance == null)
            AppHelper.instance = new AppHelper( context,0);

        return AppHelper.instance;
    }

    /**
     * Lazily creates the queue once and installs a default SSL socket factory first; a failure
     * there is printed and the queue is still built.
     */
    public RequestQueue getRequestQueue() {
        if (((RequestQueue)this.primary) == null) {
            VolleyLog.DEBUG = false;
            Context context = (Context) this.secondary;
            try {
                HttpsURLConnection.setDefaultSSLSocketFactory(com.payu.upisdk.util.a_2.Q(context));
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // The application context keeps the queue from holding an Activity.
            this.primary = Volley.newRequestQueue(((Context)this.secondary).getApplicationContext());
        }
        return (RequestQueue)this.primary;
    }

    public void addToRequestQueue(Request request) {
        VolleyLog.DEBUG = false;
        getRequestQueue().add(request);
    }

    /**
     * Sets the flag before cancelling so a running task can see it stopped; primary is cleared
     * even when already null.
     */
    public void cancelScheduled() {
        if (((androidx.appcompat.app.f)this.primary) != null) {
            ((AtomicBoolean)((androidx.appcompat.app.f)this.primary).c_2).set(true);
            ((ScheduledFuture)((androidx.appcompat.app.f)this.primary).b_2).cancel(true);
        }
        this.primary = null;
    }

    /**
     * primary must be the launching Activity and secondary the result launcher that starts the
     * payment screen.
     */
    public void launchPayment(String firstName, String lastName, String reqNo, String email, String mobile, String amount, String txnId, String service_type) {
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
        intent.putExtra("password", androidx.camera.core.d.r("1d4RLKW5eGihKai8tilOBu=="));
        intent.putExtra("custacc", androidx.camera.core.d.r("C6CQ8iVWGz3L3rBjno4y+w=="));
        intent.putExtra("isLive", true);
        // First and last name are joined with a single space.
        intent.putExtra("custFirstName", firstName + " " + lastName);
        intent.putExtra("customerEmailID", email);
        intent.putExtra("customerMobileNo", mobile);
        intent.putExtra("reqno", reqNo);
        intent.putExtra("servicetype", service_type);
        intent.putExtra("udf3", "udf3");
        intent.putExtra("udf4", "udf4");
        intent.putExtra("udf5", "udf5");
        ((androidx.activity.result.ActivityResultLauncher) this.secondary).launch(intent);
    }

    /**
     * Stores the content padding, then applies it on top of the base padding held in c_2.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView)this.secondary).d_3.set(left, top, right, bottom);
        Object cardView = this.secondary;
        CardView.a((CardView)cardView, ((CardView)cardView).c_2.left + left, ((CardView)cardView).c_2.top + top, ((CardView)cardView).c_2.right + right, ((CardView)cardView).c_2.bottom + bottom);
    }

}
