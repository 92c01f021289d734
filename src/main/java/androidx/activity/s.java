/*
 * Bundles an integer selector with two untyped slots so that one short step can be handed off as a
 * Runnable and performed later. The constructor only stores its arguments. run() switches on the
 * selector, casts b_2 and c to the types that branch expects, and acts on them. Most branches
 * touch camera objects: they remove registered callbacks, complete a completer, release a surface
 * and its texture, or attach a surface output to a renderer. Callers must pair the selector with
 * objects of the matching types, or the cast in run() throws ClassCastException.
 */
package androidx.activity;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.e2;
import androidx.camera.camera2.internal.p0;
import androidx.camera.camera2.internal.q1;
import androidx.camera.camera2.internal.y0;
import androidx.camera.camera2.internal.y1;
import androidx.camera.core.f1;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.b2;
import androidx.camera.core.impl.d2;
import androidx.camera.core.impl.e1;
import androidx.camera.core.impl.f2;
import androidx.camera.core.impl.h1;
import androidx.camera.core.impl.i1;
import androidx.camera.core.j1;
import androidx.camera.core.k1;
import androidx.camera.core.l1;
import androidx.camera.core.s1;
import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import app.internal.runtime.checks.CastChecks;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small deferred actions, chosen by a_3, on the two captured objects.
public final class s implements Runnable {

    /**
     * Picks the branch in run(). The values 11, 15, 18 and 19, and any value outside 0 to 28, all
     * reach the default branch; for example, 15 attaches a surface output to a concurrent
     * processor.
     */
    public final int a_3;
    public final Object b_2;
    /**
     * Usually the argument passed to b_2. Case 13 accepts null here, and case 22 never reads it.
     */
    public final Object c;

    public s(int kind, Object receiver, Object argument) {
        this.a_3 = kind;
        this.b_2 = receiver;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_3) {
            case 0:
                t._access$addObserverForBackInvoker((t) this.b_2, (h0) this.c);
                return;
            case 1:
                androidx.appcompat.app.w queue = (androidx.appcompat.app.w) this.b_2;
                Runnable runnable = (Runnable) this.c;
                // getClass() acts only as a null check: a null queue throws NullPointerException
                // before the runnable starts.
                queue.getClass();
                // The finally block calls a() on queue even when the runnable throws.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.a();
                }
            case 2:
                androidx.camera.camera2.internal.n control = (androidx.camera.camera2.internal.n) this.b_2;
                androidx.camera.core.impl.j captureCallback = (androidx.camera.core.impl.j) this.c;
                // The callback is removed from both the set and the map held by x, so the two
                // collections stay in step.
                androidx.camera.camera2.internal.l callbackSet = control.x;
                ((Set) callbackSet.b_2).remove(captureCallback);
                ((Map) callbackSet.c).remove(captureCallback);
                return;
            case 3:
                androidx.camera.camera2.internal.n control2 = (androidx.camera.camera2.internal.n) this.b_2;
                androidx.concurrent.futures.i completer = (androidx.concurrent.futures.i) this.c;
                // s() is read on the thread running this task, and its value is captured in the j
                // passed to m.f together with the completer.
                long current = control2.s();
                androidx.camera.core.impl.utils.futures.m.f(true,
                        com.facebook.soloader.nativeloader.a_2.s(new androidx.camera.camera2.internal.j(control2, 0, current)),
                        completer, com.giphy.sdk.ui.views.dialogview.o.i());
                return;
            case 4:
                y0 captureCallbacks = (y0) this.b_2;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.c;
                int staticValue = y0.d;
                captureCallbacks.getClass();
                // Matches are collected first and removed after the loop, so the set is never
                // changed during iteration. If three listeners exist and only the second returns
                // true for this result, only that one is removed.
                HashSet hashSet = new HashSet();
                Set<androidx.camera.camera2.internal.m> set = (Set) captureCallbacks.b;
                for (androidx.camera.camera2.internal.m listener : set) {
                    if (listener.b(totalCaptureResult)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    set.removeAll(hashSet);
                    return;
                }
                return;
            case 5:
                Surface surface = (Surface) this.b_2;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.c;
                surface.release();
                surfaceTexture.release();
                return;
            case 6:
                androidx.camera.camera2.internal.e0 cameraImpl = (androidx.camera.camera2.internal.e0) this.b_2;
                androidx.concurrent.futures.i completer2 = (androidx.concurrent.futures.i) this.c;
                e2 attached = cameraImpl.x;
                // With no e2 in x, the completer receives FALSE; otherwise it receives what a.f
                // returns for the id taken from that e2.
                if (attached == null) {
                    completer2.a(Boolean.FALSE);
                    return;
                }
                String cameraId = androidx.camera.camera2.internal.e0.w(attached);
                completer2.a(cameraImpl.a.f(cameraId));
                return;
            case 7:
                androidx.camera.camera2.internal.e0 cameraImpl2 = (androidx.camera.camera2.internal.e0) this.b_2;
                String useCaseId = (String) this.c;
                cameraImpl2.getClass();
                // The use case is logged and passed to a.g before K() runs.
                cameraImpl2.t("Use case " + useCaseId + " INACTIVE");
                cameraImpl2.a.g(useCaseId);
                cameraImpl2.K();
                return;
            case 8:
                ((b2) this.b_2).a((f2) this.c, d2.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 9:
                androidx.camera.camera2.internal.n control3 = (androidx.camera.camera2.internal.n) this.b_2;
                p0 sessionCallback = (p0) this.c;
                ((Set) control3.b_2.b).remove(sessionCallback);
                return;
            case 10:
                y1 closer = (y1) this.b_2;
                androidx.concurrent.futures.i completer3 = (androidx.concurrent.futures.i) this.c;
                closer.b(completer3);
                return;
            case 11:
            case 15:
            case 18:
            case 19:
            default:
                // Same steps as case 25, but on an f processor with e tagged 2 instead of 1. The
                // output gets the executor and listener, the surface it returns goes to a.g, and
                // the output/surface pair is recorded in h.
                androidx.camera.core.processing.concurrent.f dualProcessor = (androidx.camera.core.processing.concurrent.f) this.b_2;
                s1 output = (s1) this.c;
                androidx.camera.core.impl.utils.executor.d executor = dualProcessor.c;
                androidx.camera.core.internal.e listener = new androidx.camera.core.internal.e(2, dualProcessor, output);
                androidx.camera.core.processing.t surfaceOutput = (androidx.camera.core.processing.t) output;
                Surface surface2 = surfaceOutput.c(executor, listener);
                dualProcessor.a.g(surface2);
                dualProcessor.h.put(surfaceOutput, surface2);
                return;
            case 12:
                q1 source = (q1) this.b_2;
                e1 observer = (e1) this.c;
                source.getClass();
                observer.d(source);
                return;
            case 13:
                androidx.camera.core.q1 first = (androidx.camera.core.q1) this.b_2;
                androidx.camera.core.q1 second = (androidx.camera.core.q1) this.c;
                androidx.camera.core.g0 defaults = androidx.camera.core.i0.u;
                first.a();
                // first is always called; second is called only when it is non-null.
                if (second != null) {
                    second.a();
                    return;
                }
                return;
            case 14:
                f1 source2 = (f1) this.b_2;
                e1 observer2 = (e1) this.c;
                source2.getClass();
                observer2.d(source2);
                return;
            case 16:
                k1 target = (k1) this.b_2;
                androidx.camera.core.b2 surfaceRequest = (androidx.camera.core.b2) this.c;
                j1 defaults2 = l1.v;
                target.b(surfaceRequest);
                return;
            case 17:
                CastChecks.checkCast(this.b_2);
                throw null;
            case 20:
                CastChecks.checkCast(this.b_2);
                throw null;
            case 21:
                androidx.camera.core.imagecapture.n pipeline = (androidx.camera.core.imagecapture.n) this.b_2;
                CastChecks.checkCast(this.c);
                pipeline.d.remove(null);
                return;
            case 22:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.b_2;
                Size defaultSize = DeferrableSurface.k;
                deferrableSurface.getClass();
                // If e.get() throws, the decrement of n and the call to e() are skipped. The
                // surface is then reported with its c flag and b_2 count, read under lock a, in an
                // IllegalArgumentException that wraps the cause.
                try {
                    deferrableSurface.e.get();
                    DeferrableSurface.n.decrementAndGet();
                    DeferrableSurface.m_2.get();
                    deferrableSurface.e();
                    return;
                } catch (Exception e) {
                    deferrableSurface.toString();
                    com.facebook.drawee.backends.pipeline.b.E("DeferrableSurface");
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b_2)), e);
                    }
                }
            case 23:
                SecurePreferences securePreferences = (SecurePreferences) this.b_2;
                h1 observer3 = (h1) this.c;
                ((MutableLiveData) securePreferences.prefs).removeObserver(observer3);
                return;
            case 24:
                h1 observable = (h1) this.b_2;
                i1 update = (i1) this.c;
                // The update's value reaches b only while flag a reports true; otherwise it is
                // dropped.
                if (observable.a.get()) {
                    observable.b.b(update.a);
                    return;
                }
                return;
            case 25:
                androidx.camera.core.processing.i processor = (androidx.camera.core.processing.i) this.b_2;
                s1 output2 = (s1) this.c;
                androidx.camera.core.impl.utils.executor.d executor2 = processor.c;
                androidx.camera.core.internal.e listener2 = new androidx.camera.core.internal.e(1, processor, output2);
                androidx.camera.core.processing.t surfaceOutput2 = (androidx.camera.core.processing.t) output2;
                Surface surface3 = surfaceOutput2.c(executor2, listener2);
                processor.a.g(surface3);
                processor.h.put(surfaceOutput2, surface3);
                return;
            case 26:
                androidx.camera.core.processing.i processor2 = (androidx.camera.core.processing.i) this.b_2;
                androidx.camera.core.b2 surfaceRequest2 = (androidx.camera.core.b2) this.c;
                processor2.i_2++;
                androidx.camera.core.processing.l renderer = processor2.a;
                androidx.camera.core.processing.util.i.d(renderer.a_3, true);
                androidx.camera.core.processing.util.i.c(renderer.c);
                int textureId = renderer.m;
                // The texture wraps the renderer's texture id m and is sized to the request's b
                // dimensions, so a 1920x1080 request gets a 1920x1080 default buffer.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                surfaceTexture2.setDefaultBufferSize(surfaceRequest2.b.getWidth(), surfaceRequest2.b.getHeight());
                Surface surface4 = new Surface(surfaceTexture2);
                androidx.camera.core.impl.utils.executor.d executor3 = processor2.c;
                // Both callbacks run on executor3. b gets a p listener, and a gets the new Surface
                // with an f holding the processor, request, texture and surface.
                surfaceRequest2.b(executor3, new androidx.camera.camera2.internal.p(5, processor2, surfaceRequest2));
                surfaceRequest2.a(surface4, executor3, new androidx.camera.core.processing.f(processor2, surfaceRequest2, surfaceTexture2, surface4));
                // New frames from the texture are delivered to the processor itself on handler d.
                surfaceTexture2.setOnFrameAvailableListener(processor2, processor2.d);
                return;
            case 27:
                androidx.camera.core.processing.i processor3 = (androidx.camera.core.processing.i) this.b_2;
                androidx.camera.core.processing.a_2 pendingItem = (androidx.camera.core.processing.a_2) this.c;
                // Only appends the item to k_2; nothing is processed here.
                processor3.k_2.add(pendingItem);
                return;
            case 28:
                androidx.camera.core.processing.t surfaceOutput3 = (androidx.camera.core.processing.t) this.b_2;
                AtomicReference listenerRef = (AtomicReference) this.c;
                surfaceOutput3.getClass();
                ((Consumer) listenerRef.get()).accept(new androidx.camera.core.i(surfaceOutput3));
                return;
        }
    }
}
