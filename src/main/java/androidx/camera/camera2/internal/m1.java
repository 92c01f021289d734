/*
 * Implements a camera device state callback in two modes, chosen by the constructor and recorded
 * in a, with b holding either an n1 registry or a list of callbacks. In mode 0, a close,
 * disconnect or error first hands snapshots of the registry's e and c sets to its executor, then
 * empties the registry and tears down each session holder it returned; open does nothing. In mode
 * 1, every event is forwarded, in list order, to the stored callbacks.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class m1 extends CameraDevice.StateCallback {
    public static final int c = 0;
    public final int a;
    public final Object b;

    public m1(n1 captureSessionRegistry) {
        this.a = 0;
        this.b = captureSessionRegistry;
    }

    /**
     * Takes the holder list from n1.c() and clears the three sets under the registry lock, then
     * works per holder outside that lock, locking each holder only while it runs b() on every
     * entry of k and nulls k, so a repeated call finds k null and skips it.
     */
    public final void a() {
        ArrayList arrayList;
        synchronized (((n1) this.b).b) {
            arrayList = ((n1) this.b).c();
            ((Set) ((n1) this.b).e).clear();
            ((Set) ((n1) this.b).c).clear();
            ((Set) ((n1) this.b).d).clear();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            o2 sessionHolder = (o2) ((n2) it.next());
            synchronized (sessionHolder.a) {
                List list = sessionHolder.k;
                if (list != null) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((androidx.camera.core.impl.u0) it2.next()).b();
                    }
                    sessionHolder.k = null;
                }
            }
            sessionHolder.u.c();
        }
    }

    /**
     * Copies e and then c into an insertion-ordered set under the lock, so the executor task gets
     * a snapshot that later registry changes cannot alter.
     */
    public final void b() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        synchronized (((n1) this.b).b) {
            linkedHashSet.addAll((Set) ((n1) this.b).e);
            linkedHashSet.addAll((Set) ((n1) this.b).c);
        }
        ((n1) this.b).a.execute(new androidx.activity.n(linkedHashSet, 9));
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onClosed(CameraDevice cameraDevice) {
        switch (this.a) {
            case 0:
                // b() must run before a(), since a() clears the sets that b() copies; reversed,
                // the posted task would get an empty set.
                b();
                a();
                return;
            default:
                Iterator it = ((List) this.b).iterator();
                while (it.hasNext()) {
                    ((CameraDevice.StateCallback) it.next()).onClosed(cameraDevice);
                }
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        switch (this.a) {
            case 0:
                b();
                a();
                return;
            default:
                Iterator it = ((List) this.b).iterator();
                while (it.hasNext()) {
                    ((CameraDevice.StateCallback) it.next()).onDisconnected(cameraDevice);
                }
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice cameraDevice, int i) {
        switch (this.a) {
            case 0:
                b();
                // Takes its own fresh snapshot, separate from the one b() posted, and sends a
                // second task that also carries the error code i.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                synchronized (((n1) this.b).b) {
                    linkedHashSet.addAll((Set) ((n1) this.b).e);
                    linkedHashSet.addAll((Set) ((n1) this.b).c);
                }
                ((n1) this.b).a.execute(new k(linkedHashSet, i, 1));
                a();
                return;
            default:
                Iterator it = ((List) this.b).iterator();
                while (it.hasNext()) {
                    ((CameraDevice.StateCallback) it.next()).onError(cameraDevice, i);
                }
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice cameraDevice) {
        switch (this.a) {
            case 0:
                return;
            default:
                Iterator it = ((List) this.b).iterator();
                while (it.hasNext()) {
                    ((CameraDevice.StateCallback) it.next()).onOpened(cameraDevice);
                }
                return;
        }
    }

    /**
     * Fan-out mode: copies the callbacks into a new list and drops any b1 instance, so later edits
     * to the caller's list do not change who is notified.
     */
    public m1(ArrayList arrayList) {
        this.a = 1;
        this.b = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) it.next();
            if (!(stateCallback instanceof b1)) {
                ((List) this.b).add(stateCallback);
            }
        }
    }
}
