package app.util2;

/** A clock: monotonic nanoseconds (duration), milliseconds since boot (end) and wall-clock milliseconds (start). */
public interface ElapsedCounter {
    long getDuration();

    long getEndTime();

    long getStartTime();
}
