/*
 * Per-thread factory whose constructor-fixed kind picks what each thread gets on its first get():
 * formatters, an executor, path objects, scratch buffers, boxed values, a builder or a Random.
 * Values are typed as Object, so callers cast to their kind's type.
 */
package androidx.camera.core.impl.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService;

import com.giphy.sdk.ui.views.dialogview.ExecutorUtils;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalProvider extends ThreadLocal<Object> {

    public final int kind;

    public ThreadLocalProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 gives a date pattern, kind 1 a time pattern and any other kind the combined pattern,
     * all in Locale.US.
     */
    public SimpleDateFormat createDateFormat() {
        switch (kind) {
            case 0:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 1:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            default:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        }
    }

    @Override
    public Object initialValue() {
        switch (kind) {
            case 0:
                return createDateFormat();
            case 1:
                return createDateFormat();
            case 2:
                return createDateFormat();

            // The main thread gets the main-thread executor, another looper thread a scheduled
            // executor posting to its own looper, and a thread without a looper null.
            case 3:
                return Looper.myLooper() == Looper.getMainLooper()
                        ? ExecutorUtils.mainThreadExecutor()
                        : (Looper.myLooper() != null
                        ? new HandlerScheduledExecutorService(
                        new Handler(
                                Looper.myLooper()))
                        : null);
            case 4:
                return new PathMeasure();
            case 5:
                switch (kind) {
                    case 5:
                        return new Path();
                    default:
                        return new Path();
                }
            case 6:
                switch (kind) {
                    case 5:
                        return new Path();
                    default:
                        return new Path();
                }
            // Each thread gets its own fixed-size scratch buffer: 4 floats here, 16384 bytes for
            // kind 8, 16 doubles for kind 9.
            case 7:
                return new float[4];
            case 8:
                return ByteBuffer.allocate(16384);
            case 9:
                return new double[16];
            case 10:
                return false;
            case 11:
                return 0L;
            case 12:
                // Kind 12 gets a builder prefilled with its prefix; kind 13 reaches the default
                // branch and starts empty.
                switch (kind) {
                    case 12:
                        return new StringBuilder("Picasso-");
                    default:
                        return new StringBuilder();
                }
            case 13:
                switch (kind) {
                    case 12:
                        return new StringBuilder("Picasso-");
                    default:
                        return new StringBuilder();
                }
            // Negative kinds and kinds from 14 up each get a Random per thread.
            default:
                return new Random();
        }
    }
}
