/*
 * Collects one ConnectionResult and one message per key, and completes a task once the pending
 * count reaches zero. If any result failed the Oooo0 check, the task fails with an
 * AvailabilityException that holds every result; otherwise it succeeds with the map of messages.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;

public final class o0O0000O {
    private ArrayMap OooO00o;
    private ArrayMap OooO0O0;
    private TaskCompletionSource OooO0OO;
    /**
     * Number of results still expected; each OooO0O0 call decrements it.
     */
    private int OooO0Oo;
    /**
     * Latches true on the first failed result and is never reset here.
     */
    private boolean OooO0o0;

    public final void OooO0O0(OooO0O0_2 key, ConnectionResult result, @Nullable String message) {
        // A duplicate key overwrites the earlier entries but still decrements the count.
        this.OooO00o.put(key, result);
        this.OooO0O0.put(key, message);
        this.OooO0Oo--;
        if (!result.Oooo0()) {
            this.OooO0o0 = true;
        }
        // Completes the task once every pending result has arrived.
        if (this.OooO0Oo == 0) {
            if (this.OooO0o0) {
                ArrayMap results = this.OooO00o;
                AvailabilityException exception = new AvailabilityException(results);
                OooO0OO.setException(exception);
                return;
            }
            OooO0OO.setResult(this.OooO0O0);
        }
    }

    public final Set OooO00o() {
        return this.OooO00o.keySet();
    }
}
