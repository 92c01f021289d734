/*
 * Fills a capture-config builder from a use-case config. Values come from the config's stored
 * capture config when it has one, and otherwise from a fresh default built by new t0(1).d().
 * Camera2-specific options can then override the setting and the capture callback.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

public class k0 implements androidx.camera.core.impl.n0 {
    /**
     * A shared single instance, since the class holds no fields.
     */
    public static final k0 a = new k0();

    @Override
    public void a(androidx.camera.core.impl.p2 config, t0 builder) {
        androidx.camera.core.impl.o0 captureConfig = (androidx.camera.core.impl.o0) config.j(androidx.camera.core.impl.p2.k4, null);
        androidx.camera.core.impl.q0 options = androidx.camera.core.impl.p1.c;
        androidx.camera.core.impl.c optionKey = androidx.camera.core.impl.o0.i;
        androidx.camera.core.impl.o0 defaultConfig = new t0(1).d();
        int defaultSetting;
        // Only a stored config adds its e list to the builder, and without one the options stay
        // p1.c.
        if (captureConfig != null) {
            builder.a((List) captureConfig.e);
            defaultSetting = captureConfig.c;
            options = captureConfig.b;
        } else {
            defaultSetting = defaultConfig.c;
        }
        builder.e = androidx.camera.core.impl.k1.k(options);
        com.airbnb.lottie.network.c camera2Config = new androidx.camera.camera2.impl.b(config);
        // Camera2 option c overrides the chosen setting, and when it is absent builder.a keeps
        // defaultSetting.
        builder.a = (Integer) ((androidx.camera.core.impl.q0) camera2Config.b_2).j(androidx.camera.camera2.impl.b.c, defaultSetting);
        j0 defaultCallback = new j0();
        // With no callback option set, a new j0 is used, and whichever callback is chosen is
        // wrapped in d1 before being added.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((androidx.camera.core.impl.q0) camera2Config.b_2)
                .j(androidx.camera.camera2.impl.b.g, defaultCallback);
        builder.b(new d1(callback));
        builder.c(com.google.mlkit.vision.common.internal.e.u((androidx.camera.core.impl.q0) camera2Config.b_2).t());
    }
}
