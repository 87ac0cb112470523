/*
 * Forwards log lines to one optional listener on the main thread. log hands a task to
 * MainThreadPoster, and dispatch reads the listener only when that task runs, so a listener
 * cleared in between receives nothing.
 */
package ads.util;

/**
 * 日志代理类
 */
public class LogRelay {

    /**
     * These are plain static ints, not final; dispatch passes any level through unchanged.
     */
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    public static int LEVEL_4 = 4;

    private static LogListener listener;


    private static void dispatch(String content, int level) {
        // Copying to a local keeps a concurrent clearListener between the check and the call from
        // causing a call on null.
        LogListener current = listener;
        if (current != null) {
            current.onLog(content, level);
        }
    }


    public static void log(final String content, final int level) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                dispatch(content, level);
            }
        });
    }


    public interface LogListener {
        void onLog(String content, int level);
    }


    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public static void clearListener() {
        listener = null;
    }

}
