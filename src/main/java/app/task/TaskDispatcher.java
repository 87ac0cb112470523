/*
 * Keeps one process-wide queue of pending BaseTasks and runs them on a lazily created pool of two
 * threads. A task stays in pendingTasks from enqueue until BaseTask.run removes it in its finally
 * block, whether it is queued or running. While a task is pending, enqueue drops any new task with
 * the same name. It also drops every new task while a GlobalConfigTask is pending. interruptAll
 * reaches only tasks whose run has already recorded their thread.
 */
package app.task;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.push.CommonUtils;

public class TaskDispatcher {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TaskDispatcher instance;
    private final Deque<BaseTask> pendingTasks;
    private ThreadPoolExecutor executor;

    private TaskDispatcher() {
        pendingTasks = new ArrayDeque<>();
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void enqueue(BaseTask task) {
        synchronized (this) {
            // Both checks and the add run under one lock, so two callers cannot both pass the
            // duplicate test.
            if (countByName(task.getTaskName()) > 0 || hasConfigTask()) {
                return;
            }
            pendingTasks.add(task);
            if (executor == null) {
                // The pool has two core threads and a maximum of two, with an unbounded queue, so
                // a third concurrent task waits rather than getting a new thread. Core threads do
                // not time out, so both threads persist once created.
                executor = new ThreadPoolExecutor(2, 2, 0L,
                        TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new DispatcherThreadFactory());
            }
            executor.execute(task);
        }
    }

    public synchronized void interruptAll() {
        Iterator<BaseTask> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            BaseTask task = iterator.next();
            // A task whose thread is still null has not started run, so it is skipped.
            if (task instanceof MainThreadExecutor) {
                MainThreadExecutor executor = (MainThreadExecutor) task;
                if (executor.thread != null && !executor.thread.isInterrupted()) {
                    executor.thread.interrupt();
                }
            }
        }
    }

    /**
     * Calling this from enqueue does not deadlock, because Java monitors are reentrant.
     */
    private synchronized boolean hasConfigTask() {
        return CommonUtils.countMatching(pendingTasks, TaskDispatcher::isConfigTask) > 0;
    }

    private static boolean isNamed(String name, BaseTask task) {
        return TextUtils.equals(task.getTaskName(), name);
    }

    private static boolean isConfigTask(BaseTask task) {
        return task instanceof GlobalConfigTask;
    }

    public synchronized int countByName(String name) {
        return CommonUtils.countMatching(pendingTasks, task -> isNamed(name, task));
    }

    public synchronized void removeTask(BaseTask task) {
        pendingTasks.remove(task);
    }

    private static class DispatcherThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Athena Dispatcher");
            // Non-daemon threads keep the process alive while they exist.
            thread.setDaemon(false);
            return thread;
        }
    }
}
