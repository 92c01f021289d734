/*
 * Tracks one completion future per wrapped capture callback while enabled. b() combines the
 * pending futures into a single future, and c() cancels them. When disabled, callbacks pass
 * through unchanged and the list stays empty.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.f;
import androidx.camera.camera2.internal.i;
import androidx.camera.camera2.internal.i0;
import androidx.camera.camera2.internal.m0;
import androidx.camera.core.impl.utils.futures.m;
import androidx.camera.core.impl.utils.futures.r;

import com.giphy.sdk.ui.views.dialogview.o;
import com.google.common.util.concurrent.l;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class e {
    public final boolean b;
    public final List a;

    public e(boolean enabled) {
        // The default list is synchronized, so individual adds and the copies made in b() and c()
        // are each guarded.
        this(Collections.synchronizedList(new ArrayList()), enabled);
    }

    public e(List pendingFutures, boolean enabled) {
        this.a = pendingFutures;
        this.b = enabled;
    }

    /**
     * Registers the completion callback's future in the list, attaches a listener on o.i(), and
     * returns a combined callback with the completion callback placed before the caller's.
     */
    public final CameraCaptureSession.CaptureCallback a(CameraCaptureSession.CaptureCallback captureCallback) {
        if (!this.b) {
            return captureCallback;
        }
        f completionCallback = new f();
        l future = (l) completionCallback.b;
        this.a.add(future);
        future.a(new i(this, completionCallback, future, 3), o.i());
        return new i0(Arrays.asList(completionCallback, captureCallback));
    }

    public final l b() {
        // An empty list yields an already-completed null future.
        if (this.a.isEmpty()) {
            return m.d(null);
        }
        // Combines a snapshot, so futures added later are not waited on.
        r combined = new r(new ArrayList(this.a), false, o.i());
        return m.e(m.g(combined, new androidx.camera.core.impl.utils.futures.l(new m0(9)), o.i()));
    }

    public final void c() {
        // Iterates a copy, so changes to the shared list during cancellation cannot disturb the
        // loop.
        LinkedList linkedList = new LinkedList(this.a);
        while (!linkedList.isEmpty()) {
            l future = (l) linkedList.poll();
            Objects.requireNonNull(future);
            future.cancel(true);
        }
    }
}
