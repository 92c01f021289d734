/*
 * Bridges to a separately packaged Samsung Pay module by reflection. k loads the module's wrapper
 * class by name and builds it with handler as its InvocationHandler. It then calls the wrapper's
 * availability check with the merchant id, service id, allowed card brands and context. When a
 * global UPI callback is set, it is copied into the inherited field before the call. Any failure,
 * such as the class not being on the classpath, is caught, so k returns normally.
 */
package com.payu.upisdk.wrapper;

import android.content.Context;

import androidx.core.text.i;

import com.learnium.RNDeviceInfo.c;
import com.payu.upisdk.UpiCallbackHolder;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiSdkUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SamsungPayUpiWrapper extends i {

    /**
     * Replaced on each successful k call; it keeps its old value if construction fails.
     */
    public Object sdkImpl;

    public final c handler;

    public SamsungPayUpiWrapper() {
        super(9);
        // Built once per instance and handed to every wrapper instance this object creates.
        this.handler = new c(this, 4);
    }

    @Override
    public final void k(Context context,
                        String merchantId,
                        String serviceId,
                        String allowedCardBrands) {

        // Use the global callback if one is set
        PayUUPICallback globalCallback =
                UpiCallbackHolder.SINGLETON.callback;

        if (globalCallback != null) {
            b_2 = globalCallback;
        }

        try {
            // Load SDK implementation class
            Class<?> wrapperClass =
                    getClass()
                            .getClassLoader()
                            .loadClass("com.payu.samsungpay.SamsungWrapper");

            Constructor<?> constructor =
                    wrapperClass.getDeclaredConstructor(
                            InvocationHandler.class
                    );

            // This allows a non-public constructor to be invoked.
            constructor.setAccessible(true);

            // Instantiate wrapper with invocation handler
            sdkImpl =
                    constructor.newInstance(handler);

            // Invoke availability check
            Method method =
                    sdkImpl
                            .getClass()
                            .getMethod(
                                    "checkSamsungPayAvailability",
                                    String.class,
                                    String.class,
                                    String.class,
                                    Context.class
                            );

            // The lookup needs an exact public signature; a mismatch throws NoSuchMethodException,
            // which the catch below absorbs.
            method.invoke(
                    sdkImpl,
                    merchantId,
                    serviceId,
                    allowedCardBrands,
                    context
            );

        } catch (Exception e) {

            e.getMessage();
            synchronized (UpiSdkUtils.class) {
            }
        }
    }
}
