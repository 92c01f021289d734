/*
 * RunnableScheduledFuture for a callable due at endTimeMillis. Its completion state lives in
 * resolvable, built once at construction, and cancel, isDone and get all delegate to it. run()
 * calls the callable and passes its result or exception to the completer taken from completerRef.
 * Delay and ordering are computed from the wall clock.
 */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;

import androidx.concurrent.futures.l;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableFuture implements RunnableScheduledFuture {

    public final l resolvable;
    /**
     * Completer used by run. It starts null, and run does nothing while it is null;
     * getAndSet(null) there means the callable runs and completes the future at most once.
     */
    public final AtomicReference completerRef = new AtomicReference(null);
    public final Callable callable;
    public final long endTimeMillis;

    public DelayedCallableFuture(Handler handler, long endTimeMillis, Callable callable) {
        this.endTimeMillis = endTimeMillis;
        this.callable = callable;
        this.resolvable = com.facebook.soloader.nativeloader.a_2.s(
                new androidx.appcompat.app.f(this, handler, callable, 7));
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public long getDelay(TimeUnit unit2) {
        // Goes negative once endTimeMillis has passed; e.g. 1500 ms remaining asked in SECONDS
        // gives 1, because convert truncates.
        long delayMillis = endTimeMillis - System.currentTimeMillis();
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        return unit2.convert(delayMillis, unit1);
    }

    @Override
    public int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Both delays are compared in milliseconds, so the task due soonest sorts first.
        return Long.compare(getDelay(unit), delayed.getDelay(unit));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return resolvable.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return resolvable.isCancelled();
    }

    @Override
    public boolean isDone() {
        return resolvable.b.isDone();
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        return resolvable.b.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return resolvable.b.get(timeout, unit);
    }

    @Override
    public void run() {
        // Only the first run completes the future
        androidx.concurrent.futures.i andSet = ((androidx.concurrent.futures.i) this.completerRef.getAndSet((Object) null));
        if (andSet != null) {
            try {
                // The callable's result completes the future; any Exception it throws completes it
                // exceptionally instead.
                Object obj = callable.call();
                andSet.a(obj);
            } catch (Exception e) {
                andSet.b(e);
            }
        }
    }
}
