// Stand-in for WorkManager's Constraints (work-runtime is not used, GUIDE.md): what the device
// must offer before a piece of work runs.
package androidx.work;

import androidx.annotation.NonNull;

public final class Constraints {
    private final NetworkType requiredNetworkType;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresStorageNotLow;
    private final boolean requiresNotRoaming;

    public Constraints(@NonNull NetworkType requiredNetworkType, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, boolean requiresNotRoaming) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.requiresNotRoaming = requiresNotRoaming;
    }

    @NonNull
    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }

    public boolean requiresNotRoaming() {
        return requiresNotRoaming;
    }
}
