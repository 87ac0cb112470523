/*
 * Runs tasks one at a time on a single background thread named "h_work_thread", which is created
 * together with the singleton. post and postDelayed queue runnables onto that thread's looper and
 * skip null runnables.
 */
package ads.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {

    private final Handler handler;

    public void post(Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (handler != null && r != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    private BackgroundExecutor() {
        HandlerThread handlerThread = new HandlerThread("h_work_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The holder class is loaded on the first getInstance call, so the thread starts at that
     * point, and class initialisation ensures it is created once.
     */
    private static class Holder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }

    public static BackgroundExecutor getInstance() {
        return Holder.INSTANCE;
    }
}
