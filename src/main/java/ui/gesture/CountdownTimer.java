package ui.gesture;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时器
 */
public abstract class CountdownTimer {

    /**
     * Total duration of the countdown in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countdownInterval;

    /**
     * Uses the elapsedRealtime clock, so wall-clock changes do not shift the end.
     */
    private long finishTime;

    /**
     * Read under the lock in handleMessage, so a tick already queued when cancel runs does
     * nothing.
     */
    private boolean cancelled = false;

    /**
     * 业务定时器
     *
     * @param millisInFuture    倒计时总时长(ms)
     * @param countdownInterval 回调的间隔时间(ms)
     */
    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        cancelled = true;
        mHandler.removeMessages(1);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Start the countdown.
     */
    public synchronized final CountdownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously on the caller's thread, with no
        // ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is sent at once, not after one interval.
        mHandler.sendMessage(mHandler.obtainMessage(1));
        return this;
    }

    /**
     * The no-argument Handler binds to the constructing thread's looper, so ticks and onFinish run
     * there; that thread needs a Looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // On the final partial interval, wait only what remains, e.g. 400 ms left and
                    // a 30 ms tick gives 370.
                    if (millisLeft < countdownInterval) {
                        delay = millisLeft - tickDuration;

                        if (delay < 0) delay = 0;
                    } else {
                        // With a 1000 ms interval and a 2500 ms tick, delay goes -1500, -500, then
                        // 500.
                        delay = countdownInterval - tickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += countdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
