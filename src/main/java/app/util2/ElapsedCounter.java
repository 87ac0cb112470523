package app.util2;

/**
 * A source of the current time on three clocks.
 */
public interface ElapsedCounter {
    /** Monotonic nanoseconds, meaningful only as a difference. */
    long getDuration();

    /** Milliseconds since boot, deep sleep included. */
    long getEndTime();

    /** Wall-clock milliseconds since the epoch. */
    long getStartTime();
}
