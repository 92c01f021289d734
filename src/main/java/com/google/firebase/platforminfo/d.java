/*
 * Supplies component values on request, branching on the int in a. Kind 0 reads one piece of app
 * or device information from the Context that the container c provides and wraps it with the name
 * in b. Any other kind runs the payload component's factory inside a systrace section named b. The
 * payload c must match the kind, or the cast in b() fails.
 */
package com.google.firebase.platforminfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.c4;

import com.google.firebase.FirebaseCommonRegistrar;

public final class d implements com.google.firebase.components.e {
    public final int a;
    public final String b;
    public final Object c;

    public d(String b, int a, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object b(c4 c) {
        // The fields are copied to locals once, so both branches read the same kind, name and
        // payload.
        int a = this.a;
        Object payload = this.c;
        String b = this.b;
        switch (a) {
            case 0:
                {
                    e extractor = (e) payload;
                    Context context = (Context) c.a(Context.class);
                    // The payload is cast to the exoplayer d type to read its field a, which
                    // chooses the information gathered below.
                    int type = ((com.google.android.exoplayer2.analytics.d) extractor).a;
                    // Each case leaves str empty when its information is unavailable, so an empty
                    // value is still returned rather than null.
                    String str = "";
                    switch (type) {
                        case 11:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    str = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 12:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    str = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 13:
                            {
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Checks run in order: tv, watch, auto, then embedded, and the
                                // first match wins. A device with none of these features gets "".
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    str = "tv";
                                    break;
                                }
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    str = "watch";
                                    break;
                                }
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    str = "auto";
                                    break;
                                }
                                // The embedded feature is only queried on API 26 or later; older
                                // devices skip it.
                                if (sdkInt >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                                    str = "embedded";
                                }
                                break;
                            }
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    // When no installer is recorded, str stays "".
                                    str = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new a_2(b, str);
                }
            default:
                {
                    com.google.firebase.components.a_2 component = (com.google.firebase.components.a_2) payload;
                    try {
                        // The try/finally ends the trace section even if the factory throws, so
                        // sections stay balanced.
                        Trace.beginSection(b);
                        return component.f.b(c);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
