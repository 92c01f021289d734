/*
 * Executor whose behavior is chosen by mode, with resource holding what that mode needs. Mode 0
 * forwards to an ExecutorService, mode 1 runs tasks inline while tracking nesting depth per thread
 * in a ThreadLocal, mode 2 wraps each task in p for an Executor, and any other mode hands the task
 * to A on the j field of the p1 reached through an s2. The int constructor builds a ThreadLocal
 * for mode 1 and a two-thread fixed pool for any other mode.
 */
package androidx.camera.core.impl.utils.executor;

import com.google.android.datatransport.runtime.p;
import com.google.android.gms.measurement.internal.n1;
import com.google.android.gms.measurement.internal.p1;
import com.google.android.gms.measurement.internal.s2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigurableExecutor implements Executor {

    public static volatile ConfigurableExecutor sInstance;
    public final Object resource;
    public int mode;

    /**
     * The resource must fit mode: an ExecutorService for 0, a ThreadLocal for 1, an Executor for 2
     * and an s2 for any other mode, or execute fails with a ClassCastException.
     */
    public ConfigurableExecutor(Object resource, int mode) {
        this.mode = mode;
        this.resource = resource;
    }

    public ConfigurableExecutor() {
        this(1);
    }

    public ConfigurableExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.resource = new ThreadLocal<Integer>();
                break;
            }
            default: {
                this.resource = Executors.newFixedThreadPool(2, new androidx.arch.core.executor.c(this));
                break;
            }
        }
    }

    /**
     * Undoes one level of nesting. Reaching zero removes the thread's entry instead of storing 0,
     * so a thread with no nesting holds no value.
     */
    public final void decrement() {
        Integer localRunCount = (Integer) ((ThreadLocal) this.resource).get();
        if (localRunCount == null) {
            localRunCount = 0;
        }
        int nextCount = localRunCount - 1;
        if (nextCount == 0) {
            ((ThreadLocal) this.resource).remove();
        } else {
            ((ThreadLocal) this.resource).set(nextCount);
        }
    }

    @Override
    public final void execute(Runnable runnable2) {
        switch (mode) {
            case 0: {
                ((ExecutorService) this.resource).execute(runnable2);
                return;
            }
            case 1: {
                // Run inline until the per-thread nesting depth exceeds 15, then hand off
                Integer localRunCount = (Integer) ((ThreadLocal) this.resource).get();
                if (localRunCount == null) {
                    localRunCount = 0;
                }
                int nextCount = localRunCount + 1;
                ((ThreadLocal) this.resource).set(nextCount);
                try {
                    // e.g. a task that re-enters execute 20 times deep runs levels 1 to 15 inline,
                    // and level 16 and deeper go to bolts.b.c.a.
                    if (nextCount <= 15) {
                        runnable2.run();
                    } else {
                        bolts.b.c.a.execute(runnable2);
                    }
                } finally {
                    // Runs in finally so the count stays balanced even when the task throws.
                    decrement();
                }
                return;
            }
            case 2: {
                ((Executor) this.resource).execute(new p(runnable2, 0));
                return;
            }
            default: {
                p1 service = (p1) ((s2) this.resource).b_2;
                n1 scheduler = service.j;
                p1.k(scheduler);
                scheduler.A(runnable2);
                return;
            }
        }
    }
}
