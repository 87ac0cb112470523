// Stand-in for Google Play services' BasePendingResult (play-services-base): holds a result once it is
// set and tells its status listeners.
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.OooOO0_2;
import com.google.android.gms.common.api.OooOOOO_2;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePendingResult<R extends OooOOOO_2> extends OooOO0_2<R> {
    private final List<StatusListener> listeners = new ArrayList<>();
    @Nullable
    private volatile R result;

    protected BasePendingResult(@Nullable OooO0o_2 client) {
    }

    @NonNull
    protected abstract R createFailedResult(@NonNull Status status);

    public final boolean isReady() {
        return result != null;
    }

    public void setResult(@NonNull R value) {
        List<StatusListener> toCall;
        synchronized (listeners) {
            if (isReady()) {
                return;
            }
            result = value;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : toCall) {
            listener.onComplete(value.getStatus());
        }
    }

    public final void setFailedResult(@NonNull Status status) {
        setResult(createFailedResult(status));
    }

    @Override
    public final void addStatusListener(@NonNull StatusListener listener) {
        synchronized (listeners) {
            if (!isReady()) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(result.getStatus());
    }

    static OooOOOO_2 zaj(BasePendingResult pendingResult) {
        return pendingResult.result;
    }

    static void zal(@Nullable OooOOOO_2 result) {
    }
}
