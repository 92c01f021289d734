/*
 * Bridges to a Google Pay or PhonePe UPI module by reflection, with mode choosing the module.
 * loadSdkWrapper loads the module's wrapper class and builds it around handler. k always reloads
 * the wrapper and calls its payment-availability check. makePayment loads the wrapper only if none
 * exists, stores the activity, config, helper and analytics, records version info and starts the
 * payment. The static logging helpers read that stored state, so they log only after makePayment
 * has run and while the activity is alive. Reflective failures are rethrown wrapped in Exception;
 * k uses sneakyThrow so the checked exception escapes its signature.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.text.i;

import com.learnium.RNDeviceInfo.c;
import com.payu.otpassist.AnalyticsHelper;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiCallbackHolder;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiSdkUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.util.Objects;

public final class UpiSdkWrapper extends i {

    // ── State ─────────────────────────────────────────────────────────────────
    public Object sdkImpl;
    /**
     * This field and the three below are set only by makePayment and read by the static logging
     * helpers.
     */
    public PayUAnalytics analytics;
    public WeakReference activityRef;
    public UpiConfig config;
    public AnalyticsHelper helper;
    // 0 drives the Google Pay wrapper, any other value the PhonePe wrapper
    public final int mode;

    // ── Constructor ───────────────────────────────────────────────────────────
    public UpiSdkWrapper(int mode) {
        super(9);
        this.mode = mode;
        // Mode 1 gets the handler built with 3, and every other mode, including 0, gets the one
        // built with 2.
        if (mode != 1) {
            this.handler = new c(this, 2);
        } else {
            this.handler = new c(this, 3);
        }
    }

    // ── k ─────────────────────────────────────────────────────────────────────
    @Override
    public final void k(Context context, String merchantKey, String userCredential, String paymentHash) {
        try {
            PayUUPICallback callback = UpiCallbackHolder.SINGLETON.callback;
            if (callback != null) {
                // When a global callback is set, it replaces the inherited one before the module
                // is called.
                b_2 = callback;
            }
            try {
                // k reloads every time, replacing any instance left from an earlier call;
                // makePayment instead reuses an existing one.
                loadSdkWrapper();
                synchronized (UpiSdkUtils.class) {
                }

                // The method name and parameter order must match the module's public method
                // exactly, or getMethod throws and the catch below wraps the error.
                sdkImpl.getClass()
                        .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class)
                        .invoke(sdkImpl, context, merchantKey, userCredential, paymentHash);

            } catch (Exception e) {
                if (mode == 0) {
                    e.getMessage();
                } else {
                    Objects.toString(e.getCause());
                }
                synchronized (UpiSdkUtils.class) {
                }
                // The wrapped exception reaches the outer catch, which rethrows it unchanged.
                throw new Exception(e);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // ── loadSdkWrapper ────────────────────────────────────────────────────────
    public final void loadSdkWrapper() throws Exception {

            try {
                // Mode 0 loads GPayWrapper and any other value loads PhonePeWrapper. For example,
                // mode 2 loads PhonePe but uses the handler built with 2.
                Class<?> clz = UpiSdkWrapper.class.getClassLoader()
                        .loadClass(mode == 0 ? "com.payu.gpay.GPayWrapper" : "com.payu.phonepe.PhonePeWrapper");
                Constructor<?> con = clz.getDeclaredConstructor(new Class[]{InvocationHandler.class});
                con.setAccessible(true);
                // If any step fails, sdkImpl keeps its previous value and the wrapped exception is
                // thrown.
                sdkImpl = con.newInstance(new Object[]{this.handler});
            } catch (Exception e) {
                e.getMessage();
                synchronized (UpiSdkUtils.class) {
                }
                throw new Exception(e);
            }
    }

    // ── makePayment ───────────────────────────────────────────────────────────
    public final void makePayment(Activity activity, UpiConfig config) throws Exception {

        try {
            // Set callback reference
            PayUUPICallback callback = UpiCallbackHolder.SINGLETON.callback;
            if (callback != null) {
                b_2 = callback;
            }

            // Load SDK wrapper instance
            if (sdkImpl == null) {
                loadSdkWrapper();
            }

            // A WeakReference lets the activity be collected after it is gone; the logging helpers
            // must check it before use.
            activityRef = new WeakReference<>(activity);
            helper = new AnalyticsHelper();
            this.config = config;
            // The application context is used so analytics does not hold the activity.
            analytics = UpiSdkUtils.getAnalytics(activity.getApplicationContext());

            config.getPayuPostData();
            synchronized (UpiSdkUtils.class) {
            }

            // Record version details
            String sdkClassName = mode == 0 ? "com.payu.gpay.GPay" : "com.payu.phonepe.PhonePe";
            // Both version entries are recorded under the chosen module's main class name.
            helper.setVersionInfo(sdkClassName, Upi.cbVersion, "cb_version_name");
            helper.setVersionInfo(sdkClassName, "1.7.3", "upi_sdk_version");

            if (mode == 0) {
                // The Google Pay signature takes three parameters. The PhonePe one adds the
                // user-cache flag as Boolean.class, so the module must declare it as a boxed
                // Boolean, not a primitive boolean.
                sdkImpl.getClass()
                        .getMethod("makePayment", Activity.class, String.class, View.class)
                        .invoke(sdkImpl, activity, config.getPayuPostData(), config.getProgressDialogCustomView());

                // The makePayment event is logged only if the activity is still alive when invoke
                // returns.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    analytics.log(AnalyticsHelper.buildLogData(
                            activity.getApplicationContext(),
                            "trxn_status_upi_sdk",
                            "gpaywrapper_makePayment",
                            helper.extractValue(config.getPayuPostData(), "key"),
                            helper.extractValue(config.getPayuPostData(), "txnId")));
                }
            } else {
                // The PhonePe path logs nothing at this point.
                sdkImpl.getClass()
                        .getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class)
                        .invoke(sdkImpl, activity, config.getPayuPostData(),
                                Boolean.valueOf(config.isPhonePeUserCacheEnabled()),
                                config.getProgressDialogCustomView());
            }

        } catch (Exception e) {
            e.getMessage();
            synchronized (UpiSdkUtils.class) {
            }
            // Callers receive the reflective failure nested inside this Exception. For example, an
            // error thrown by the module arrives wrapped in an InvocationTargetException.
            throw new Exception(e);
        }
    }

    // ── handler ───────────────────────────────────────────────────────────────
    public final c handler;

    // ── logPaymentStatus ──────────────────────────────────────────────────────
    public static void logPaymentStatus(UpiSdkWrapper wrapper, String status) {

        try {
            // Logging happens only when the reference exists, still points to an activity, and
            // that activity is neither finishing nor destroyed. Before makePayment runs,
            // activityRef is null and nothing is logged.
            if (wrapper.activityRef != null && wrapper.activityRef.get() != null
                    && !((Activity) wrapper.activityRef.get()).isFinishing()
                    && !((Activity) wrapper.activityRef.get()).isDestroyed()) {
                BaseAnalytics analytics = wrapper.analytics;
                Context
                        ctx = ((Activity) wrapper.activityRef.get()).getApplicationContext();
                // The post data comes from the config stored by makePayment; key and txnId are
                // extracted from it.
                analytics.log(
                        AnalyticsHelper.buildLogData(ctx, "trxn_status_upi_sdk",
                                status, wrapper.helper.extractValue(wrapper.config.getPayuPostData(), "key"),
                                wrapper.helper.extractValue(wrapper.config.getPayuPostData(), "txnId"))
                );
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (UpiSdkUtils.class) {
            }
        }
    }

    // ── logPaymentStatusFallback ──────────────────────────────────────────────
    public static void logPaymentStatusFallback(UpiSdkWrapper wrapper, String status) {

        try {
            // Unlike logPaymentStatus, the referent is not null-checked. A collected activity
            // makes the cast call throw NullPointerException, which the catch absorbs, so nothing
            // is logged.
            if (wrapper.activityRef != null && !((Activity) wrapper.activityRef.get()).isFinishing()
                    && !((Activity) wrapper.activityRef.get()).isDestroyed()) {
                BaseAnalytics analytics = wrapper.analytics;
                Context
                        ctx = ((Activity) wrapper.activityRef.get()).getApplicationContext();
                analytics.log(
                        AnalyticsHelper.buildLogData(ctx, "trxn_status_upi_sdk",
                                status, wrapper.helper.extractValue(wrapper.config.getPayuPostData(), "key"),
                                wrapper.helper.extractValue(wrapper.config.getPayuPostData(), "txnId"))
                );
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (UpiSdkUtils.class) {
            }
        }
    }

    // Rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
