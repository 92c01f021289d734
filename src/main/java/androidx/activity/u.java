/*
 * Static helpers that wrap platform calls taking typed Bundle reads, flags objects and
 * back-invocation dispatchers.
 */
package androidx.activity;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class u {
    public static Object n(Bundle extras) {
        // Returns null when the key is absent or the stored value is not a PendingIntent.
        return extras.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static PackageManager.ApplicationInfoFlags s() {
        // A value of zero requests no extra flags.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    // 128 is PackageManager.GET_META_DATA.
    public static PackageManager.ApplicationInfoFlags c() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags d() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY.
    public static void r(OnBackInvokedDispatcher dispatcher, a0 callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * Throws ClassCastException when obj is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback i(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
