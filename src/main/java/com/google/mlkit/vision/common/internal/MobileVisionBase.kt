/*
 * Ties a detector's model resource to an owner's lifetime. Construction raises the resource's
 * reference count and starts a background preload on the given executor. close, also bound to the
 * ON_DESTROY lifecycle event, cancels the token that was passed to that preload and queues the
 * release of the resource on its task queue. The closed flag and the cancellation token are
 * created once in init and shared by both paths.
 */
package com.google.mlkit.vision.common.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.common.internal.TaskQueue
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.gms.measurement.internal.DispatchRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.common.sdkinternal.ModelResource
import java.io.Closeable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base class that implements release for ML mobile vision models.
 */
abstract class MobileVisionBase(
  @JvmField val detector: ModelResource,
  @JvmField val executor: Executor
) : Closeable, LifecycleObserver {

  @JvmField
  val closed: AtomicBoolean
  @JvmField
  val cancellationTokenSource: com.google.android.gms.tasks.CancellationTokenSource

  init {
    closed = AtomicBoolean(false)
    cancellationTokenSource = com.google.android.gms.tasks.CancellationTokenSource()
    (detector.refCount as AtomicInteger).incrementAndGet()
    // The Callable only returns null, so the call serves to load the model; a failure is just
    // logged and never reaches the caller.
    detector.callAfterLoad(
      executor,
      Callable { null },
      cancellationTokenSource.token
    ).addOnFailureListener { e -> logger.e("MobileVisionBase", "Error preloading model resource", e) }
  }

  @Synchronized
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  override fun close() {
    // getAndSet lets only the first call go on; later calls, such as the lifecycle callback after
    // a manual close, return at once.
    if (closed.getAndSet(true)) {
      return
    }
    cancellationTokenSource.cancel()
    // Release the model on its task queue; it must still be referenced.
    check((detector.refCount as AtomicInteger).get() > 0)
    // close does not wait on this task, so the release may still be pending when close returns.
    val source = TaskCompletionSource<Void>()
    (detector.taskQueue as TaskQueue).submit(DispatchRunnable(16, detector, source), executor)
    source.task
  }

  companion object {
    @JvmField
    val logger = GmsLogger("MobileVisionBase", "")
  }
}
