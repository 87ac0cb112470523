package ads.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. Work is always queued, never run inline, even from the main
 * thread.
 */
public class MainThreadPoster {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A task that runs on the main thread; onRun holds the work.
     */
    public interface PostTask extends Runnable {
        void onRun();

        @Override
        default void run() {
            onRun();
        }
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    /**
     * Throws when called off the main thread, for code that touches views.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
