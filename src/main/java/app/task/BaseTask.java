/*
 * Runs a subclass's doWork on whatever thread calls run, under a temporary "Task-Athena-" thread
 * name. Any exception is logged rather than thrown, and the task always deregisters from
 * TaskDispatcher afterwards.
 */
package app.task;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.deviceinfo.AthenaLog;

public abstract class BaseTask implements Runnable {

    protected Handler handler;
    protected Thread thread;

    protected BaseTask() {
    }

    protected BaseTask(@NonNull Handler handler) {
        this.handler = handler;
    }

    protected abstract void doWork();

    protected abstract String getTaskType();

    public void run() {
        // Kept so TaskDispatcher.interruptAll can interrupt this task while it runs.
        thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(getTaskName());
        try {
            doWork();
        } catch (Exception e) {
            AthenaLog.logErrorFormat("execute task exception : %s", e.getMessage());
        } finally {
            // Removal sits in finally so a failed task still frees its name; otherwise enqueue
            // would reject every later task with the same name.
            TaskDispatcher.getInstance().removeTask(this);
            thread.setName(name);
        }
    }

    public String getTaskName() {
        return "Task-Athena-" + getTaskType();
    }
}
