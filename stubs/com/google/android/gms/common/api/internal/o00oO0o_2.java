// Stand-in for Google Play services' TaskUtil (play-services-base) under its shrunk name: OooO0O0
// completes a task with the result on a successful Status, else with an ApiException.
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class o00oO0o_2 {
    private o00oO0o_2() {
    }

    public static <T> void OooO0O0(@NonNull Status status, @Nullable T result, @NonNull TaskCompletionSource<T> source) {
        if (status.Oooo0o0()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
