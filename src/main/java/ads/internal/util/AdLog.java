/*
 * Static logging helpers that write under the tag "Ads" at the debug, info, warn and error levels.
 * Each method first asks isLoggable. Messages longer than 4000 characters are cut by a shared
 * splitter into pieces: the first piece is logged under "Ads" and every later piece under
 * "Ads-cont". warnWithOptionalCause adds the caller's line number and then picks the plain or
 * with-cause warn.
 */
package ads.internal.util;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.ads.zzftk;

/** Debug log messages for Ads. */
public class AdLog {

  /**
   * Shared by every level method, so all of them split on the same 4000-character limit that they
   * check before splitting.
   */
  protected static final zzftk messageSplitter = zzftk.zza(4000);

  public static void debug(String value) {
    if (isLoggable(3)) {
      // A 4000-character message is logged whole. A 4001-character message goes through the
      // splitter.
      if (value.length() <= 4000) {
        Log.d("Ads", value);
      } else {
        // Only the first piece keeps the plain tag, so the follow-on pieces can be told apart in
        // the log.
        boolean first = true;
        for (String line : (Iterable<String>) messageSplitter.zzd(value)) {
          if (first) {
            Log.d("Ads", line);
          } else {
            Log.d("Ads-cont", line);
          }
          first = false;
        }
      }
    }
  }

  public static void debugWithCause(String value, Throwable cause) {
    if (isLoggable(3)) {
      Log.d("Ads", value, cause);
    }
  }

  public static void error(String value) {
    if (isLoggable(6)) {
      // A null value skips the splitting and is passed straight to Log.e.
      if (value != null && value.length() > 4000) {
        boolean first = true;
        for (String line : (Iterable<String>) messageSplitter.zzd(value)) {
          if (first) {
            Log.e("Ads", line);
          } else {
            Log.e("Ads-cont", line);
          }
          first = false;
        }
      } else {
        Log.e("Ads", value);
      }
    }
  }

  public static void errorWithCause(String value, Throwable cause) {
    if (isLoggable(6)) {
      Log.e("Ads", value, cause);
    }
  }

  public static void info(String value) {
    if (isLoggable(4)) {
      if (value != null && value.length() > 4000) {
        boolean first = true;
        for (String line : (Iterable<String>) messageSplitter.zzd(value)) {
          if (first) {
            Log.i("Ads", line);
          } else {
            Log.i("Ads-cont", line);
          }
          first = false;
        }
      } else {
        Log.i("Ads", value);
      }
    }
  }

  public static void warn(String value) {
    if (isLoggable(5)) {
      if (value != null && value.length() > 4000) {
        boolean first = true;
        for (String line : (Iterable<String>) messageSplitter.zzd(value)) {
          if (first) {
            Log.w("Ads", line);
          } else {
            Log.w("Ads-cont", line);
          }
          first = false;
        }
      } else {
        Log.w("Ads", value);
      }
    }
  }

  public static void warnWithCause(String value, Throwable cause) {
    if (isLoggable(5)) {
      Log.w("Ads", value, cause);
    }
  }

  /**
   * Warn (5) and error (6) always pass, because of the first test. Debug (3) and info (4) log only
   * if Log.isLoggable allows that level for "Ads".
   */
  public static boolean isLoggable(int level) {
    return level >= 5 || Log.isLoggable("Ads", level);
  }

  public static void warnWithOptionalCause(String s, @Nullable Throwable t) {
    if (isLoggable(Log.WARN)) {
      if (t != null) {
        // The caller's line is added before the split, so it ends up on the last piece of a long
        // message.
        warnWithCause(appendCallerLine(s), t);
      } else {
        warn(appendCallerLine(s));
      }
    }
  }

  /** Appends `@lineNumber` of the caller to the end of the string passed in, when available. */
  @VisibleForTesting
  static String appendCallerLine(String s) {
    // On a typical stack, index 0 is getStackTrace, 1 is this method and 2 is
    // warnWithOptionalCause. Index 3 is therefore the code that called it, and "msg" becomes, for
    // example, "msg @42".
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    if (stackTrace.length >= 4) {
      StackTraceElement caller = stackTrace[3];
      s += " @" + caller.getLineNumber();
    }
    return s;
  }
}
