package app.tracing;

import android.os.Trace;

/** An internal wrapper around methods used for tracing. */
public final class TraceSections {

  /**
   * Ends the latest open section on the calling thread, so pair each call with beginSection.
   */
  public static void endSection() {
    Trace.endSection();
  }

  public static void beginSection(String section) {
    Trace.beginSection(section);
  }
}
