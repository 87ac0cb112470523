/*
 * Calls a listener on the main thread after a delay, which defaults to 60 seconds. start creates
 * the main-looper handler and a single reusable task if they are missing, then posts the task;
 * reset drops the listener, the handler and the task. The listener is read when the task runs, so
 * one set after start still gets called.
 */
package ads.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 倒计时器
 */
public class CountdownTimer {

    private int delayMillis = 60 * 1000;

    private Handler handler;

    private Runnable task;

    private TimeoutListener listener;

    public void reset() {
        listener = null;
        if (handler != null) {
            // A null token removes every pending callback on this handler, so a posted timeout
            // never fires after reset.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        task = null;
    }

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (task == null) {
            task = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            };
        }
        try {
            // Calling start again without reset posts the same task once more, so the listener
            // fires once for each start.
            handler.postDelayed(task, delayMillis);
        } catch (Throwable throwable) {
            Log.e("RunTimer", Log.getStackTraceString(throwable));
        }
    }

    /**
     * Takes effect at the next start; a task already posted keeps its old delay.
     */
    public void setDelay(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
