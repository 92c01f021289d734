package androidx.camera.core.impl.utils.executor;

/**
 * Worker states for SerialExecutor. execute moves IDLE to QUEUING, then to QUEUED after the
 * delegate accepts the worker.
 */
public enum RunState {
    /**
     * 应该运行的任务队列是空的，没有当前的背景任务正在运行
     */
    IDLE,
    /**
     * Future has been added to the list of tasks to run, but a worker has not been submitted
     */
    QUEUING,
    /**
     * Future has been added to the list of tasks to run, but a worker has not started running
     */
    QUEUED,
    /**
     * Worker is actively running tasks
     */
    RUNNING

}
