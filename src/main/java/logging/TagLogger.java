package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.OooOOO0_2;

import java.util.Locale;

/** A wrapper for Log.x.  */
@KeepForSdk
public class TagLogger {
    /**
     * Holds the bracketed prefix built once in the constructor, or "" when no parts were given.
     */
    private final String messagePrefix;
    private final String tag;
    private final OooOOO0_2 tagWrapper;
    private final int loggableLevel;

    /**
     * Constructs an instance for logging.
     *
     * @param tag the log tag used for every message.
     * @param messagePrefix parts joined into a bracketed prefix for every message.
     */
    @KeepForSdk
    public TagLogger(@NonNull String tag, @NonNull String... messagePrefix) {
        int length = messagePrefix.length;
        // With parts "a" and "b" the prefix is "[a,b] "; with none, messages are logged unchanged.
        this.messagePrefix = length == 0 ? "" : formatMsgPrefix(messagePrefix, length);
        this.tag = tag;
        this.tagWrapper = new OooOOO0_2(tag);

        // Lowest level from VERBOSE (2) to ASSERT (7) that is loggable for the tag.
        int i = 2;
        // If no level up to ASSERT is loggable, the loop ends at 8, so isLoggable is false for
        // every standard level.
        while (i <= 7 && !Log.isLoggable(this.tag, i)) {
            i++;
        }
        this.loggableLevel = i;
    }

    /**
     * Joins the parts as "[a,b] ".
     */
    private static String formatMsgPrefix(String[] parts, int length) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (int i = 0; i < length; i++) {
            String part = parts[i];
            // A comma goes in only once something follows '['. Empty parts add nothing, so "" and
            // "b" give "[b] ".
            if (builder.length() > 1) {
                builder.append(",");
            }
            builder.append(part);
        }
        return builder.append("] ").toString();
    }

    @KeepForSdk
    public void debug(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(this.tag, formatMessage(message, args));
        }
    }

    /**
     * Prepend logged messages with common prefix.
     */
    @NonNull
    @KeepForSdk
    protected String formatMessage(@NonNull String message, @NonNull Object... args) {
        String targetMessage;
        // Without args the message is used as-is, so a '%' in it is never read as a format
        // specifier.
        if (args != null && args.length > 0) {
            // Locale.US keeps number formatting the same whatever the device locale is.
            targetMessage = String.format(Locale.US, message, args);
        } else {
            targetMessage = message;
        }
        return this.messagePrefix.concat(targetMessage);
    }

    @KeepForSdk
    public void verbose(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, formatMessage(message, args));
        }
    }

    @KeepForSdk
    public void wtf(@NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
        Log.wtf(this.tag, formatMessage(message, args), throwable);
    }

    /**
     * Logs at the error level.
     */
    @KeepForSdk
    public void errorWithCause(@NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
        Log.e(this.tag, formatMessage(message, args), throwable);
    }

    @KeepForSdk
    public void error(@NonNull String str, @NonNull Object... args) {
        Log.e(this.tag, formatMessage(str, args));
    }

    /**
     * Checks whether messages at the specified level are logged for this tag.
     */
    @KeepForSdk
    public boolean isLoggable(int level) {
        // The threshold is fixed at construction, so later changes to the tag's log setting are
        // not seen.
        return this.loggableLevel <= level;
    }

    @KeepForSdk
    public void info(@NonNull String message, @NonNull Object... args) {
        // Unlike debug and verbose, this logs without checking the tag's level.
        Log.i(this.tag, formatMessage(message, args));
    }

    @KeepForSdk
    public void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(this.tag, formatMessage(message, args));
    }

    @KeepForSdk
    public void wtfThrowable(@NonNull Throwable throwable) {
        // No prefix is added here, since only the throwable is logged.
        Log.wtf(this.tag, throwable);
    }

}
