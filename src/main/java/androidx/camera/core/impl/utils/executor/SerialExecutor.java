/*
 * Holds submitted tasks in queue for a runner, u0, and submits that runner to the delegate only
 * when state shows no runner queued or running. All access to queue, state and runCount in execute
 * is synchronized on queue, except one unlocked read of state after submission. Submitting a task
 * moves state from IDLE through QUEUING to QUEUED, and runCount lets execute tell whether anything
 * advanced in between.
 */
package androidx.camera.core.impl.utils.executor;

import androidx.appcompat.app.u0;
import androidx.appcompat.widget.k;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public final ArrayDeque queue;
    public final Executor delegate;
    public final u0 runner;
    public RunState state;
    /**
     * Saved before submission and compared afterwards, so a change means state must not be
     * overwritten.
     */
    public long runCount;

    public SerialExecutor(Executor executor) {
        this.queue = new ArrayDeque();
        this.runner = new u0(this, 5);
        this.state = RunState.IDLE;
        this.runCount = 0;
        Objects.requireNonNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable task) {

        Objects.requireNonNull(task);
        k worker;
        long oldRunCount;
        synchronized (this.queue) {
            RunState currentState = this.state;
            // A worker is already pending or running, so just enqueue the task
            if (currentState == RunState.RUNNING || currentState == RunState.QUEUED) {
                this.queue.add(task);
                return;
            }

            oldRunCount = this.runCount;
            // The first task of a new batch is queued inside a k wrapper, so a failed submission
            // can remove exactly that entry.
            worker = new k(2, this, task);
            this.queue.add(worker);
            this.state = RunState.QUEUING;

        }

        try {
            // Submitted outside the lock, so a delegate that starts the runner at once can take
            // the queue lock.
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e2) {
            synchronized (this.queue) {
                RunState currentState = this.state;
                // The wrapper is removed only while no runner is running or queued. Any
                // non-rejection error is rethrown, and so is a rejection whose wrapper was
                // removed; a rejection whose wrapper was no longer removable is swallowed.
                boolean removed = (currentState == RunState.IDLE || currentState == RunState.QUEUING)
                        && this.queue.removeLastOccurrence(worker);

                if (!(e2 instanceof RejectedExecutionException) || removed) {
                    throw e2;
                }
            }
            return;
        }

        if (this.state != RunState.QUEUING) {
            return;
        }

        synchronized (this.queue) {
            // Moves to QUEUED only if nothing changed since submission; a state that is already
            // RUNNING, for example, is left alone.
            if (this.runCount == oldRunCount && this.state == RunState.QUEUING) {
                this.state = RunState.QUEUED;
            }

        }
    }
}
