package app.concurrent;

/**
 * A {@link Runnable} that sets its own thread priority prior to execution. See also {@link
 * android.os.Process}.
 *
 */
final class PriorityRunnable implements Runnable {

  private final Runnable delegate;

  public PriorityRunnable(Runnable r, int priority) {
    delegate = r;
  }

  @Override
  public final void run() {
    // This applies to the thread now running, so it must come before the delegate.
    android.os.Process.setThreadPriority(0);
    delegate.run();
  }
}
