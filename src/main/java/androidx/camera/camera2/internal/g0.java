/*
 * Presents one replaceable LiveData source as this mediator's value and returns the fixed default
 * while no source is set.
 */
package androidx.camera.camera2.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Live data that mirrors a single replaceable source and falls back to a fixed value while none is set.
 */
public final class g0 extends MediatorLiveData {
    /**
     * Returned by getValue until a source is attached.
     */
    public final Object b;
    /**
     * Current source; null until a() is first called.
     */
    public LiveData a;

    public g0(androidx.camera.core.e defaultValue) {
        this.b = defaultValue;
    }

    @Override
    public final Object getValue() {
        LiveData source = this.a;
        return source == null ? this.b : source.getValue();
    }

    @Override
    public final void addSource(LiveData liveData, Observer observer) {
        // Sources may only be changed through a(), which keeps at most one attached.
        throw new UnsupportedOperationException();
    }

    public final void a(MutableLiveData source) {
        LiveData previous = this.a;
        if (previous != null) {
            // The previous source is detached first so only the newest one feeds this mediator.
            super.removeSource(previous);
        }
        this.a = source;
        super.addSource(source, new f0(this, 0));
    }
}
