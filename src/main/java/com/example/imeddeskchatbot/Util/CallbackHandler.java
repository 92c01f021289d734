package com.example.imeddeskchatbot.Util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.l0;
import androidx.appcompat.app.m0;
import androidx.appcompat.view.menu.o;
import androidx.appcompat.view.menu.q;
import androidx.appcompat.view.menu.z;
import androidx.appcompat.widget.h2;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.streamsharing.h;
import androidx.concurrent.futures.j;
import androidx.core.graphics.r;
import androidx.core.view.i2;
import androidx.core.view.w;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.util.text.Strings;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.LabReports.Patient.PatientLabReportsActivity;
import com.lanrano.aiimsgeneric.PatientLogin.CountDownDispatcher;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenErrorListener;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenRequest;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.aiims_rx_creation.activity.AuthenticatedStringRequest;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.LoginResponseHandler;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.ResultListener;
import com.example.imeddeskchatbot.ResultCallback;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.e0;
import com.facebook.react.f;
import com.facebook.react.uimanager.g2;
import com.facebook.react.uimanager.v0;
import com.facebook.react.v;
import com.facebook.react.x;
import com.google.android.exoplayer2.util.m;
import com.google.android.gms.measurement.internal.p4;
import com.google.android.gms.measurement.internal.s2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared class serving many unrelated callback interfaces; the int type chooses which
 * behaviour runs, and target holds the object that behaviour casts to. A handler must only be used
 * through the interface that matches the target it was built with, or the casts throw
 * ClassCastException.
 */
public final class CallbackHandler implements z, h2, j, r, SwipeRefreshLayout.OnRefreshListener, TokenCallback, androidx.activity.result.ActivityResultCallback, ResultListener,
        ResultCallback, com.facebook.imagepipeline.animated.impl.b, g2, com.facebook.react.uimanager.events.c,
        com.google.android.exoplayer2.source.dash.j, p4, w {
    public int type;
    public Object target;

    public static CallbackHandler sharedInstance;
    public static Context appContext;

    /**
     * Leaves target null, so only the methods that build their own target on first use, such as
     * getRequestQueue and getApiConfig, work after this constructor.
     */
    public CallbackHandler(int i) {
        type = i;
    }

    public CallbackHandler() {
        this(androidx.camera.camera2.internal.compat.quirk.b.a.d(ExtraCroppingQuirk.class), 4);
    }

    public CallbackHandler(Object o, int i) {
        this.type = i;
        target = o;
    }

    public CallbackHandler(Context context, com.pdfview.subsamplincscaleimageview.c gestureListener, int i) {
        this(context, gestureListener);
    }

    public CallbackHandler(Context context, com.pdfview.subsamplincscaleimageview.c gestureListener) {
        // Type 7 wraps a GestureDetector built from the given listener; the three-argument
        // constructor ignores its int and always ends up here.
        type = 7;
        target = new GestureDetector(context, gestureListener, null);
    }

    public CallbackHandler(ByteBuffer byteBuffer) {
        target = byteBuffer;
        // Forces big-endian order so readUnsignedInt decodes bytes most significant first; this
        // changes the order of the buffer passed in, which the caller also sees.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        type = 9;
    }

    public CallbackHandler(com.google.android.gms.dynamic.a_2 wrapper) {
        type = 26;
        // Fails fast on null so later casts of target never meet a null wrapper.
        if (wrapper == null) {
            throw new NullPointerException("null reference");
        }
        this.target = wrapper;
    }


    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "recognized_text" key throws JSONException and lands in the catch, which
            // shows a fallback prompt instead of text.
            String transcribedText = response.getString("recognized_text"); // Transcribed text
            ((iMedDeskMainActivity)target).msgInput.setText(transcribedText.trim());
            ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
            // Success and parse failure both pass 2 here, while onError passes 0; keep these
            // values in step with what setRating expects.
            iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 2);
            ((iMedDeskMainActivity)target).updateInputButtons();
        } catch (JSONException e) {
            e.printStackTrace();
            ((iMedDeskMainActivity)target).msgInput.setText("Please speak properly"); // Error message
            ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
            iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 2);
            ((iMedDeskMainActivity)target).updateInputButtons();
        }
    }


    @Override
    public void onError(String msg) {
        // Any type not listed falls to default and is treated as the chat screen, so a new type
        // needs its own case or the cast to iMedDeskMainActivity fails.
        switch (type) {
            default:
                ((iMedDeskMainActivity)target).msgInput.setText(msg.trim()); // Error message
                ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
                iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 0);
                ((iMedDeskMainActivity)target).updateInputButtons();
                return;

            case 14:
                ((LoginMainScreenActivity) target).progressBar.setVisibility(View.GONE);
                Toast.makeText(((LoginMainScreenActivity) target).getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                return;

            case 15:
                ((TariffActivity)target).progressBar.setVisibility(View.GONE);
                m.c();
                return;

            case 13:
                ((PatientLabReportsActivity)target).progressBar.setVisibility(View.GONE);
                return;

            case 18:
                ((LoginDrDesk) target).hideProgress();
                return;
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (type) {

            case 15:
                TariffActivity tariffActivity = (TariffActivity) target;
                String tokenUrl = AppConstants.TOKEN_URL;
                String clientKey = AppConstants.CLIENT_KEY;
                String userName = tariffActivity.userPrefs.getUserName();
                Request<String> tokenRequest = new TokenRequest(tokenUrl,
                        new TokenResponseListener(tariffActivity),
                        new TokenErrorListener(tariffActivity), clientKey, userName);
                // 50 second timeout with one retry and no backoff growth, so a token fetch can
                // take up to about 100 seconds.
                tokenRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                VolleySingleton.getInstance(tariffActivity).addToRequestQueue(tokenRequest);
                return;

            case 13:
                ((PatientLabReportsActivity)target).fetchLabReports();
                return;

            // Default covers the doctor-desk login; every type not matched above must have a
            // LoginDrDesk target.
            default:
                LoginDrDesk loginDrDesk = (LoginDrDesk) target;
                try {
                    loginDrDesk.progressBar.setVisibility(View.VISIBLE);
                    // Block touches while the login request is running
                    loginDrDesk.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (loginDrDesk.userPrefs.getUserName() != null
                            && ((SharedPreferences) loginDrDesk.userPrefs.preferences).getString("password", "") != null
                            && loginDrDesk.userPrefs.getSalt() != null) {
                        JSONObject credentials = new JSONObject();
                        credentials.put("user", loginDrDesk.userPrefs.getUserName());
                        credentials.put("pass", ((SharedPreferences) loginDrDesk.userPrefs.preferences).getString("password", ""));
                        credentials.put("salt", loginDrDesk.userPrefs.getSalt());
                        String encryptedBody;
                        try {
                            String plainBody = credentials.toString();
                            // The JSON holding user, pass and salt is turned into the request body
                            // here; if this throws, no request is sent.
                            encryptedBody = kotlinx.coroutines.e0.r(loginDrDesk.getApplicationContext(), plainBody);
                        } catch (Exception e) {
                            loginDrDesk.hideProgress();
                            e.printStackTrace();
                            Toast.makeText(loginDrDesk, "Encryption error", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Request<String> loginRequest = new AuthenticatedStringRequest(loginDrDesk, ApiConfig.LOGIN_URL,
                                new LoginResponseHandler(loginDrDesk, 2),
                                new LoginResponseHandler(loginDrDesk, 3), encryptedBody);
                        loginRequest.setRetryPolicy(new BackoffRetryPolicy(1));
                        AppHelper.getInstance(loginDrDesk).addToRequestQueue(loginRequest);
                    } else {
                        loginDrDesk.hideProgress();
                        Toast.makeText(loginDrDesk, "Missing required fields!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    loginDrDesk.hideProgress();
                    e.printStackTrace();
                    Toast.makeText(loginDrDesk, "Unexpected error occurred", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public void onOtpSent(String str) {
        ((LoginMainScreenActivity) target).progressBar.setVisibility(View.GONE);
        Toast.makeText(((LoginMainScreenActivity) target).getApplicationContext(), "OTP Sent: " + str, Toast.LENGTH_SHORT).show();
        ((LoginMainScreenActivity) target).otpLayout.setVisibility(View.VISIBLE);
        ((LoginMainScreenActivity) target).loginButton.setEnabled(true);
        ((LoginMainScreenActivity) target).timerText.setVisibility(View.VISIBLE);
        ((LoginMainScreenActivity) target).sendOtpButton.setVisibility(View.GONE);
        ((LoginMainScreenActivity) target).resendOtpButton.setVisibility(View.INVISIBLE);
        ((LoginMainScreenActivity) target).loginButton.setText("Login");
        // Starts a 180000 ms, that is 3 minute, countdown for OTP entry.
        new CountDownDispatcher((LoginMainScreenActivity) target, 180000L, 0).start();
    }

    @Override
    public void d(o menu, q subMenu) {
        Handler handler = ((androidx.appcompat.view.menu.i) target).g_2;

        // Clears every pending hover action, not only those for this menu, before a new one is
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        final int size = ((androidx.appcompat.view.menu.i) target).i.size();

        int i = 0;
        while (true) {
            if (i >= size) {
                // -1 marks that menu was not found in the list of shown menus, so nothing is
                // scheduled.
                i = -1;
                break;
            }
            if (menu == ((androidx.appcompat.view.menu.h) ((androidx.appcompat.view.menu.i) target).i.get(i)).b) {
                break;
            }
            i++;
        }

        if (i == -1) {
            return;
        }

        final int nextIndex = i + 1;
        // nextInfo is null when menu is the last entry in the list.
        final androidx.appcompat.view.menu.h nextInfo = nextIndex < ((androidx.appcompat.view.menu.i) target).i.size()
                ? (androidx.appcompat.view.menu.h) ((androidx.appcompat.view.menu.i) target).i.get(nextIndex) : null;

        androidx.appcompat.view.menu.g hoverRunnable = new androidx.appcompat.view.menu.g(this, nextInfo, subMenu, menu, 0);
        // Runs the hover action 200 ms from now; posting with menu as the token lets m remove it
        // when that menu changes.
        final long uptimeMillis = SystemClock.uptimeMillis() + 200;

        handler.postAtTime(hoverRunnable, menu, uptimeMillis);
    }

    @Override
    public boolean n(int surfaceId, String eventName) {
        // Only events matching the stored event name count; other names return false at once.
        if (!eventName.equals(((com.facebook.react.uimanager.events.k) target).i_2)) {
            return false;
        }
        switch (eventName) {
            case "topPointerDown":
            case "topPointerMove":
            case "topPointerOver":
            case "topPointerUp":
            case "topPointerCancel":
            case "topPointerOut":
                com.facebook.react.uimanager.events.j pointerEventState = ((com.facebook.react.uimanager.events.k) target).l;
                // For pointer events the check is whether any tracked touch for the current key
                // belongs to surfaceId; other events compare one stored surface id.
                for (v0 touch : (List<v0>) ((Map) pointerEventState.f).get(pointerEventState.b)) {
                    if (touch.a == surfaceId) {
                        return true;
                    }
                }
                return false;
            default:
                return ((com.facebook.react.uimanager.events.k) target).c_2 == surfaceId;
        }
    }

    @Override
    public final com.facebook.imagepipeline.animated.impl.a_2 p(com.facebook.imagepipeline.animated.base.f animatedDrawableBackend, Rect bounds) {
        // Created on first use and kept on the factory, so later calls share it.
        if (((AnimatedFactoryV2Impl) target).g == null) {
            ((AnimatedFactoryV2Impl) target).g = new com.google.android.gms.iid.b(24);
        }

        return new com.facebook.imagepipeline.animated.impl.a_2(((AnimatedFactoryV2Impl) target).g, animatedDrawableBackend, bounds, ((AnimatedFactoryV2Impl) target).d);
    }

    @Override
    public boolean o() {
        return true;
    }


    @Override
    public boolean u(o subMenu) {
        // Reports the menu as opened only for the root menu, and only when the flag F is set and Q
        // is not.
        if (subMenu == subMenu.k()) {
            if (((m0) target).F) {
                Window.Callback cb = ((m0) target).l.getCallback();
                if (cb != null && !((m0) target).Q) {
                    // 108 is Window.FEATURE_ACTION_BAR.
                    cb.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }

    @Override
    public void e(o subMnu, boolean clsoeAppMenu) {
        o rootMenu = subMnu.k();
        // For a submenu the panel is looked up by its root menu, and closing it also closes the
        // panel.
        final boolean isSobMnu = rootMenu != subMnu;

        m0 abp = ((m0) target);

        // Try to find the top level panel for this menu.
        l0 panel = null;
        l0[] panels = abp.L;
        final int count = panels != null ? panels.length : 0;

        for (int i = 0; i < count; i++) {
            final l0 currentPanel = panels[i];
            if (currentPanel != null && currentPanel.h == (isSobMnu ? rootMenu : subMnu)) {
                panel = currentPanel;
                break;
            }
        }

        if (panel != null) {
            if (isSobMnu) {
                ((m0) target).q(panel.a, panel, rootMenu);
                ((m0) target).s(panel, true);
            } else {
                ((m0) target).s(panel, clsoeAppMenu);
            }
        }
    }

    @Override
    public boolean s(Object result) {
        return ((androidx.core.provider.f) result).d;
    }

    @Override
    public long f(long mediaTimeUs, long playbackPositionUs) {
        return 0;
    }

    @Override
    public long v(long nowTimeUs) {
        return 1L;
    }

    @Override
    public void m(o menu, MenuItem item) {
        ((androidx.appcompat.view.menu.i) target).g_2.removeCallbacksAndMessages(menu);
    }

    @Override
    public long w(long surfaceMediaTimeSpanUs, long surfaceFrameTimeSpanNs) {
        return 1L;
    }

    @Override
    public long b(long mediaStartTimeNs) {
        return 0L;
    }

    @Override
    public long g(long periodDurationNs, long multi) {
        // This is -(Long.MAX_VALUE), which ExoPlayer uses as C.TIME_UNSET.
        return -9223372036854775807L;
    }

    @Override
    public long t() {
        return 0L;
    }

    @Override
    public long k(long surfaceTimeNs, long mediaTimeNs) {
        return 0L;
    }

    @Override
    public long c(long targetTimeElapsedRealtimeNs, long anchorTimeNs) {
        // Returns the anchor time unchanged and ignores the target time.
        return anchorTimeNs;
    }

    public long readUnsignedInt() {
        // The mask keeps the 32 bits as a non-negative long; bytes FF FF FF FF read as 4294967295
        // rather than -1.
        return ((ByteBuffer) target).getInt() & 0xFFFFFFFFL;
    }

    public void skipBytes(int to) {
        // Moves the position forward by the given count; a negative value moves it back. A
        // position past the limit throws IllegalArgumentException.
        Object temp = target;
        ((ByteBuffer) temp).position(((ByteBuffer) temp).position() + to);
    }

    @Override
    public com.google.android.exoplayer2.source.dash.manifest.j h(long manifestMediaPositionUs) {
        return ((com.google.android.exoplayer2.source.dash.manifest.j) target);
    }

    @Override
    public final Object i(androidx.concurrent.futures.i completer) {
        // A completer can be attached only once; a second call fails this check.
        com.giphy.sdk.ui.views.dialogview.j.m("The result can only set once!",
                ((androidx.camera.core.impl.utils.futures.r) target).f == null);
        ((androidx.camera.core.impl.utils.futures.r) target).f = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final void j(String str, String str2, Bundle bundle) {
        // Only an empty or null origin is accepted; anything else throws.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            s2 eventLogger = (s2) this.target;
            eventLogger.A("auto", "_err", bundle, true, true, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityResult(Object scanResult) {
        String scanedResult = "";
        // -1 is Activity.RESULT_OK; any other result code leaves the field unchanged.
        if (((androidx.activity.result.ActivityResult) scanResult).getResultCode() == -1) {
            Intent operationResult = ((androidx.activity.result.ActivityResult) scanResult).getData();
            if (operationResult != null && operationResult.getStringExtra("scanResult") != null) {
                scanedResult = operationResult.getStringExtra("scanResult").trim();
            }
            final String bt = scanedResult;

            // Codes that are empty or longer than 14 characters are not written into the field.
            if (!bt.equalsIgnoreCase("") && bt.length() <= 14) {
                ((EditText) ((BmwDashboardActivity)target).dialogViews.scanCodeInput).setText(bt);
            }
        }
    }

    @Override
    public i2 A(View v, i2 insets) {
        AppBarLayout appBarLayout = ((AppBarLayout)target);

        i2 mLastInsets = insets;
        // Insets are kept only when the bar fits system windows; otherwise the stored value is
        // null.
        if (appBarLayout.getFitsSystemWindows())
        {
            mLastInsets = insets;
        }
        else
        {
            mLastInsets = null;
        }
        // Layout is requested only when the stored insets actually change, which avoids a layout
        // on every dispatch.
        if (!Objects.equals(appBarLayout.g_2, mLastInsets))
        {
            appBarLayout.g_2 = mLastInsets;
            // Drawing stays enabled only when u is set and there is a top inset to draw over.
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }


    public CallbackHandler(Context context, int i) {
        type = i;
        switch (i) {
            case 11:
                // Mode 0 is Context.MODE_PRIVATE.
                target = context.getSharedPreferences("userinfo", 0);
                return;

            default:
                // Keeps the application context in a static field, not the passed activity, so the
                // queue does not hold on to an activity.
                appContext = context.getApplicationContext();
                target = getRequestQueue();
                return;
        }
    }

    public Intent buildMarketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String packageName = (String) getApiConfig(context).b;
        // Opens the store page for the package named in the config so the user can install it.
        intent.setData(Uri.parse(String.format("market://details?id=%s", packageName)));
        return intent;
    }

    public Task requestReadyToPay(Activity activity, String paymentDataRequestJson) throws NoSuchAlgorithmException {
        final TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        // When the app is missing or fails the checks, the task completes with false without
        // binding.
        if (!isGooglePayAvailable(activity)) {
            task.setResult(false);
            return task.getTask();
        }
        final Context appContext = activity.getApplicationContext();
        final Intent intent =
                new Intent("com.google.android.apps.nbu.paisa.user.inapp.sdk.service.IS_READY_TO_PAY");
        intent.setPackage((String) ((h) target).b);
        final ServiceConnection connection =
                new com.google.android.apps.nbu.paisa.inapp.client.api.b(
                        task, paymentDataRequestJson, appContext);
        boolean bindServiceSuccess =
                appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // When binding fails the connection never runs, so the task must be completed here or it
        // would never finish.
        if (!bindServiceSuccess) {
            task.setResult(false);
        }
        return task.getTask();
    }

    public h getApiConfig(Context context) {
        h googlePayInAppApiConfig = ((h) target);

        if (googlePayInAppApiConfig == null) {
            googlePayInAppApiConfig = new h(context, com.payu.gpay.d.google_pay_inapp_api_config);
            target = googlePayInAppApiConfig;
        }
        return googlePayInAppApiConfig;
    }
    public void launchLoadPaymentData(
            Activity activity, String paymentDataRequestJson) throws NoSuchAlgorithmException {
        final Context context = activity.getApplicationContext();
        if (!isGooglePayAvailable(context)) {
            activity.startActivity(buildMarketIntent(context));
        } else {
            final Bundle extras = new Bundle();
            extras.putString(
                    "paymentDataRequestJson",
                    paymentDataRequestJson);
            final Intent intent = new Intent("com.google.android.apps.nbu.paisa.user.LOAD_PAYMENT_DATA");
            intent.setPackage((String) getApiConfig(context).b);
            intent.putExtras(extras);

            try {
                activity.startActivityForResult(
                        intent, 101);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(buildMarketIntent(context));
            }
        }
    }

    public boolean isGooglePayAvailable(Context context) throws NoSuchAlgorithmException {
        final PackageManager packageManager = context.getPackageManager();
        final PackageInfo packageInfo;
        try {
            packageInfo =
                    packageManager.getPackageInfo((String) getApiConfig(context).b, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException nnfe) {
            return false;
        }
        // The installed app must meet the minimum version, have exactly one signature, and that
        // signature's SHA-256 must equal the configured bytes.
        final long minVersion = getApiConfig(context).a;
        if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
            // The formatted text is built but never logged.
            String.format(
                    "Google Pay package version: %d [minimum: %d]",
                    packageInfo.versionCode, minVersion);
        }
        if (packageInfo.versionCode < minVersion) {
            return false;
        }
        if (packageInfo.signatures.length != 1) {
            return false;
        }
        final MessageDigest md = MessageDigest.getInstance("SHA-256");
        final byte[] sig = md.digest(packageInfo.signatures[0].toByteArray());
        final byte[] expectedSig = (byte[]) getApiConfig(context).c;
        if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
            String.format(
                    "Google Pay signature: %s [expected: %s]",
                    Base64.encodeToString(sig, Base64.NO_WRAP),
                    Base64.encodeToString(expectedSig, Base64.NO_WRAP));
        }
        return Arrays.equals(sig, expectedSig);
    }

    /*Intialize Queue*/
    public RequestQueue getRequestQueue() {
        // Created once and reused; appContext must already be set, as the Context constructor
        // does.
        if (((RequestQueue)target) == null) {
            target = Volley.newRequestQueue(appContext);
        }
        return ((RequestQueue)target);
    }

    @Override
    public int r(Object fontRequestResult) {
        return ((androidx.core.provider.f)fontRequestResult).c;
    }

    @Override
    public void onRefresh() {
        ((DoctorRequestListActivity) target).swipeRefreshLayout.setRefreshing(true);
        ((DoctorRequestListActivity) target).fetchRequests();
        ((DoctorRequestListActivity) target).tabLayout.getTabAt(0).select();
    }

    public void saveNdhmHealthId(String healthId){
        Strings.putStringPref((SharedPreferences)target, "ndhmHealthId", healthId);
    }

    public Collection getViewManagerNames() {
        v instanceManager = ((f) target).a;
        Trace.beginSection(androidx.camera.core.impl.utils.i.H("ReactInstanceManager.getViewManagerNames"));
        Collection names;
        try {
            names = instanceManager.f;
            // Names are computed once and cached on the instance manager.
            if (names != null) {
                return names;
            }
            ReactApplicationContext context;
            synchronized (instanceManager.o) {
                context = (ReactApplicationContext) instanceManager.e();
                // Without an active React instance an empty list is returned and nothing is
                // cached, so a later call tries again.
                if (context == null || !context.hasActiveReactInstance()) {
                    com.facebook.common.logging.a_2.u("ReactNative");
                    return Collections.emptyList();
                }
            }
            ArrayList packages = instanceManager.i_2;
            synchronized (packages) {
                // Checked again under the lock so two threads do not both build the set.
                if (instanceManager.f == null) {
                    HashSet set = new HashSet<>();
                    for (x reactPackage : (ArrayList<x>) instanceManager.i_2) {
                        com.facebook.systrace.a_2 systraceMessage = new com.facebook.systrace.a_2("ReactInstanceManager.getViewManagerName");
                        systraceMessage.z(reactPackage.getClass().getSimpleName(), "Package");
                        systraceMessage.A();
                        if (reactPackage instanceof e0) {
                            Collection viewManagerNames = ((e0) reactPackage).getViewManagerNames(context);
                            if (viewManagerNames != null) {
                                set.addAll(viewManagerNames);
                            }
                        } else {
                            com.facebook.common.logging.a_2.w("ReactNative",
                                    "Package %s is not a ViewManagerOnDemandReactPackage, view managers will not be loaded",
                                    reactPackage.getClass().getSimpleName());
                        }
                        // Closes the trace section the systrace message opened for this package.
                        Trace.endSection();
                    }
                    instanceManager.f = set;
                }
                names = instanceManager.f;
            }
        } finally {
            Trace.endSection();
        }
        return names;
    }

}
