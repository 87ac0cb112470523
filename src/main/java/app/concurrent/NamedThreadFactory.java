/*
 * Builds threads through the platform default factory, wraps each task in a PriorityRunnable that
 * sets priority 0 before running it, and names each thread with the given name and a bracketed
 * counter.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.o0OoOo0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建带名称的线程的工厂，线程名为 名称[序号]，序号逐个递增。
 */
@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCount = new AtomicInteger();
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  private final String name;
  @KeepForSdk
  public NamedThreadFactory(@NonNull String name) {
    o0OoOo0_2.OooOOO(name, "Name must not be null");
    this.name = name;
  }
  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable r) {
    final Runnable priorityRunnable = new PriorityRunnable(r, 0);
    final Thread thread = defaultFactory.newThread(priorityRunnable);
    // getAndIncrement returns the old value, so for name "io" threads are named io[0], io[1], and
    // so on.
    final int threadNum = threadCount.getAndIncrement();
    thread.setName(name + "[" + threadNum + "]");
    return thread;
  }
}
