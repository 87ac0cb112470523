/*
 * Base for turning a result R into an OooOO0_2 of S on a worker thread; the Status hook returns
 * its input unless overridden.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public abstract class Oooo000_2<R extends OooOOOO_2, S extends OooOOOO_2> {
    @NonNull
    public Status OooO00o(@NonNull Status status) {
        return status;
    }

    @Nullable
    @WorkerThread
    public abstract OooOO0_2<S> OooO0O0(@NonNull R result);
}
