/*
 * Wraps a LogWriter so callers can log at Android levels. Each instance has its own "ADSDK"
 * writer, and a separate static "ADSDK_N" writer serves errorStatic. The convenience methods all
 * go through log into printLog, which checks the level, prefixes a non-empty tag, and routes the
 * message to the matching writer method, passing the throwable when there is one. getInstance
 * hands out one shared instance, but the constructor is public too, and every instance builds its
 * own writer.
 */
package ads.util;

import android.text.TextUtils;
import android.util.Log;

import app.logging.LogWriter;

/**
 * 日志记录
 */
public class AppLogger {
    /**
     * VERBOSE is the lowest standard Android level, so isLoggable passes every standard level; the
     * writer's own level is set separately in the constructor.
     */
    private final int level = Log.VERBOSE;
    private final String tag = "ADSDK_S";
    private final LogWriter config;

    public static LogWriter sConfig = new LogWriter
            .LoggerBuilder()
            .tag("ADSDK_N")
            .showThreadInfo(false)
            .showBorder(false)
            .build();


    public static void errorStatic(String msg) {
        sConfig.error(msg);
    }

    private static AppLogger sInstance = null;

    public static AppLogger getInstance() {
        // The whole body runs under the class lock, so this method creates at most one instance.
        synchronized (AppLogger.class) {
            if (sInstance == null) {
                synchronized (AppLogger.class) {
                    if (sInstance == null) {
                        sInstance = new AppLogger();
                    }
                }
            }
            return sInstance;
        }
    }

    public AppLogger() {
        config = new LogWriter
                .LoggerBuilder()
                .tag("ADSDK")
                .showStackTrace(true)
                .showBorder(false)
                .build();
        config.setLevel(Log.DEBUG);

    }

    public void setConsoleLogEnabled(boolean enabled) {
        // Affects only this instance's writer, not the static sConfig.
        config.getSettings().setEnabled(enabled);
    }

    public String getTag() {
        return tag;
    }

    public void warn(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public void info(String tag, String message) {
        log(Log.INFO, tag, message);
    }


    public void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public void warn(String message) {
        log(Log.WARN, "", message);
    }

    public void error(String message) {
        log(Log.ERROR, "", message);
    }

    public void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    /**
     * Wraps the message in six asterisks on each side, so "x" is logged as "******x******".
     */
    public void errorMaskedTagged(String tag, String message) {
        log(Log.ERROR, tag, "******" + message + "******");

    }


    public void errorMasked(String message) {
        log(Log.ERROR, "", "******" + message + "******");

    }

    public void log(int logLevel, String tag, String message) {
        printLog(logLevel, tag, message, null);
    }

    public void printLog(int logLevel, String tag, String message, Throwable throwable) {
        try {
            if (isLoggable(logLevel)) {
                String finalTag = tag;
                // A tag such as "net" becomes "ADSDK_S_net"; a null or empty tag is passed on
                // unchanged, without the prefix.
                if (!TextUtils.isEmpty(finalTag)) {
                    finalTag = this.getTag() + "_" + finalTag;
                }
                switch (logLevel) {
                    // 9 is not an Android Log constant (ASSERT is 7), so this branch runs only for
                    // callers that pass 9 directly, and it drops any throwable.
                    case 9:
                        config.wtf(finalTag, message);
                        break;

                    case Log.VERBOSE:
                        if (throwable != null) {
                            config.verbose(finalTag, message, throwable);
                        } else {
                            config.verbose(finalTag, message);
                        }
                        break;
                    case Log.DEBUG:
                        if (throwable != null) {
                            config.debug(finalTag, message, throwable);
                        } else {
                            config.debug(finalTag, message);
                        }
                        break;
                    case Log.INFO:
                        if (throwable != null) {
                            config.info(finalTag, message, throwable);
                        } else {
                            config.info(finalTag, message);
                        }

                        break;
                    case Log.WARN:
                        if (throwable != null) {
                            config.warn(finalTag, message, throwable);
                        } else {
                            config.warn(finalTag, message);
                        }
                        break;
                    case Log.ERROR:
                        if (throwable != null) {
                            config.error(finalTag, message, throwable);
                        } else {
                            config.error(finalTag, message);
                        }
                        break;

                    // Any other value, including Log.ASSERT, is dropped silently.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Writer failures are caught and sent to logcat at debug level, so logging never
            // throws to the caller.
            Log.d("ADSDK", Log.getStackTraceString(e));
        }
    }

    private boolean isLoggable(int logLevel) {
        return logLevel >= level;

    }
}
