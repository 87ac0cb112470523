package app.logging;

import android.util.Log;

/**
 * Writes log lines to android.util.Log under one tag, or under the caller's tag when given.
 * Nothing is written while disabled or below the level.
 */
public class LogWriter {

    /**
     * Switch that turns a writer on or off.
     */
    public static class Settings {
        private volatile boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class LoggerBuilder {
        private String tag = "LogWriter";
        private boolean showThreadInfo;
        private boolean showStackTrace;

        public LoggerBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggerBuilder showThreadInfo(boolean show) {
            this.showThreadInfo = show;
            return this;
        }

        public LoggerBuilder showStackTrace(boolean show) {
            this.showStackTrace = show;
            return this;
        }

        /** Borders are not drawn by this writer; the flag is accepted and ignored. */
        public LoggerBuilder showBorder(boolean show) {
            return this;
        }

        public LogWriter build() {
            return new LogWriter(this);
        }
    }

    private final String tag;
    private final boolean showThreadInfo;
    private final boolean showStackTrace;
    private final Settings settings = new Settings();
    private int level = Log.VERBOSE;

    private LogWriter(LoggerBuilder builder) {
        this.tag = builder.tag;
        this.showThreadInfo = builder.showThreadInfo;
        this.showStackTrace = builder.showStackTrace;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private void write(int priority, String tag, String message, Throwable throwable) {
        if (!settings.isEnabled() || priority < level) {
            return;
        }
        String text = message;
        if (showThreadInfo) {
            text = "[" + Thread.currentThread().getName() + "] " + text;
        }
        if (throwable != null && showStackTrace) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag == null || tag.isEmpty() ? this.tag : tag, String.valueOf(text));
    }

    public void verbose(String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public void verbose(String tag, String message, Throwable throwable) {
        write(Log.VERBOSE, tag, message, throwable);
    }

    public void debug(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public void debug(String tag, String message, Throwable throwable) {
        write(Log.DEBUG, tag, message, throwable);
    }

    public void info(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public void info(String tag, String message, Throwable throwable) {
        write(Log.INFO, tag, message, throwable);
    }

    public void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public void warn(String tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public void error(String message) {
        write(Log.ERROR, null, message, null);
    }

    public void error(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public void error(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public void wtf(String tag, String message) {
        write(Log.ASSERT, tag, message, null);
    }
}
