// Stand-in for Google Play services' PendingResult (play-services-basement): a result that may still
// be on its way.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends OooOOOO_2> {
    public interface StatusListener {
        void onComplete(@NonNull Status status);
    }

    @NonNull
    public abstract R await(long time, @NonNull TimeUnit units);

    public abstract void addStatusListener(@NonNull StatusListener listener);
}
