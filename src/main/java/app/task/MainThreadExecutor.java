package app.task;

/**
 * A task whose running thread TaskDispatcher.interruptAll may interrupt.
 */
public abstract class MainThreadExecutor extends BaseTask {
}
