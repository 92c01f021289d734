/*
 * Works out once, at construction, whether data collection is enabled by default for the given
 * name and stores the result in the final field a. A stored preference takes priority, then the
 * app manifest's meta-data, and otherwise the value is true.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public final boolean a;

    public a_2(Context context, String name) {
        // Device-protected storage can be read before the user unlocks the device, so the value
        // resolves during direct boot as well.
        Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // Each name gets its own preferences file, and mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = deviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = deviceContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without that flag, metaData would be
                    // null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceContext.getPackageName(), 128);
                    BaseBundle bundle;
                    if (applicationInfo != null && (bundle = applicationInfo.metaData) != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.a = enabled;
    }
}
