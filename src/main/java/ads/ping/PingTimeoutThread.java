/*
 * Starts a watchdog thread on construction that waits on a one-count latch for timeoutMillis. If
 * nothing counts the latch down in time, or the wait is interrupted, the reporter gets
 * reportTimeout and timedOut is set.
 */
package ads.ping;

import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
final class PingTimeoutThread extends Thread {
    public PingTimeoutThread(PingReporter reporter, long timeoutMillis) {
        reporterRef = new WeakReference<PingReporter>(reporter);
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        timedOut = false;
        // start() comes last so every field is assigned before run() reads it.
        start();
    }

    /**
     * Held weakly so this thread does not keep the reporter alive. If the reporter has been
     * collected, a timeout reports nothing and timedOut stays false.
     */
    private final WeakReference<PingReporter> reporterRef;
    private final long timeoutMillis;
    /**
     * Package-visible so callers can count it down and stop the timeout before it fires.
     */
    final CountDownLatch latch;
    boolean timedOut;

    private final void onTimeout() {
        PingReporter reporter = reporterRef.get();
        if (reporter != null) {
            reporter.reportTimeout();
            timedOut = true;
        }
    }

    @Override
    public final void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException ignored) {
            onTimeout();
        }
    }
}
