/*
 * Singleton ElapsedCounter that reads three platform clocks. The methods return different clocks
 * in different units, so values from different methods cannot be compared.
 */
package app.util2;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class SystemClockCounter implements app.util2.ElapsedCounter {
    private static final app.util2.SystemClockCounter instance = new app.util2.SystemClockCounter();

    private SystemClockCounter() {
    }

    @NonNull
    @KeepForSdk
    public static app.util2.ElapsedCounter getInstance() {
        return instance;
    }

    @Override // app.util2.ElapsedCounter
    public final long getDuration() {
        // Nanoseconds from an arbitrary origin; only differences between two readings are
        // meaningful.
        return System.nanoTime();
    }

    @Override // app.util2.ElapsedCounter
    public final long getEndTime() {
        // Milliseconds since boot, including time spent in deep sleep.
        return SystemClock.elapsedRealtime();
    }

    @Override // app.util2.ElapsedCounter
    public final long getStartTime() {
        // Wall-clock milliseconds since the epoch; can jump when the system time is changed.
        return System.currentTimeMillis();
    }
}
