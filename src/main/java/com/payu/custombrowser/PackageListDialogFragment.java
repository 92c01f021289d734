/*
 * verifyVpa passes a VPA string to a verifyVpa method that it finds by reflection on a helper's
 * target object at call time. It first copies the callback from the shared browser configuration
 * onto the helper when one is set. If the target field is still null, it calls c() first. Any
 * failure is caught and not rethrown, including a missing method, a null target or an exception
 * thrown inside the invoked method, so the caller gets no signal.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.CustomBrowserLock;

import java.lang.reflect.Method;
import java.util.Objects;

public class PackageListDialogFragment {
    public void verifyVpa(String vpa) {
        android.support.v4.media.d verifyInstapayDialogFragment = new android.support.v4.media.d();

        try {
            synchronized (CustomBrowserLock.class) {
            }
            // Reads the configuration on every call, so a callback set after an earlier call is
            // picked up next time.
            CustomBrowserConfig customBrowserConfig = CustomBrowserConfig.SINGLETON;
            if (customBrowserConfig.getPayuCustomBrowserCallback() != null) {
                verifyInstapayDialogFragment.a = customBrowserConfig.getPayuCustomBrowserCallback();
            }

            if (verifyInstapayDialogFragment.b_2 == null) {
                verifyInstapayDialogFragment.c();
            }
            // Looks up and calls verifyVpa on the helper object by reflection.
            Method method = verifyInstapayDialogFragment.b_2.getClass().getMethod("verifyVpa", String.class);
            verifyInstapayDialogFragment.g = method;
            // getMethod finds only a public method taking exactly one String. The Method is stored
            // on the helper before it is invoked.
            method.invoke(verifyInstapayDialogFragment.b_2, vpa);
        } catch (Exception e) {

            String message = e.getMessage();
            synchronized (CustomBrowserLock.class) {
            }
            Objects.toString(e.getCause());
            synchronized (CustomBrowserLock.class) {
            }
        }
    }
}
