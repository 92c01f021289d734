/*
 * ThreadFactory whose priority field selects a behavior rather than setting a thread priority.
 * Value 0 creates a maximum-priority thread with one fixed name, and any other value wraps the
 * runnable in p and asks the delegate ThreadFactory for the thread.
 */
package androidx.camera.core.impl.utils.executor;

import com.google.android.datatransport.runtime.p;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Must be a ThreadFactory whenever priority is not 0; it is unused for 0.
     */
    public final Object delegate;
    public final int priority;

    public NamedThreadFactory(Object delegate, int priority) {
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (priority) {
            case 0: {
                Thread thread = new Thread(runnable);
                // 10 is Thread.MAX_PRIORITY, and every thread from this branch gets the same name.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            }
            default: {
                runnable = new p(runnable, 3);
                return ((ThreadFactory) delegate).newThread(runnable);
            }

        }
    }
}
