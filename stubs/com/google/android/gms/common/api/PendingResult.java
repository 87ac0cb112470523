// Stand-in for Google Play services' PendingResult (play-services-basement): a result that may still
// be on its way.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public abstract class PendingResult<R extends OooOOOO_2> {
    public interface StatusListener {
        void onComplete(@NonNull Status status);
    }

    public abstract void addStatusListener(@NonNull StatusListener listener);
}
