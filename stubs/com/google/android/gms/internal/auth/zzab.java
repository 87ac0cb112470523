// Stand-in for Google Play services' account service client (play-services-auth-base): zzf completes a
// task with a result or, for a failed status, an ApiException.
package com.google.android.gms.internal.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzab {
    private zzab() {
    }

    @SuppressWarnings("unchecked")
    static void zzf(Status status, @Nullable Object result, TaskCompletionSource source) {
        if (status.Oooo0o0()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
