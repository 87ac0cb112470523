// Stand-in for Google Play services' PendingResults (play-services-base) under its shrunk name;
// OooO0O0 is an already completed result.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class OooOO0O_2 {
    private OooOO0O_2() {
    }

    @NonNull
    public static OooOO0_2<Status> OooO0O0(@NonNull Status status, @NonNull OooO0o_2 client) {
        BasePendingResult<Status> result = new BasePendingResult<Status>(client) {
            @NonNull
            @Override
            protected Status createFailedResult(@NonNull Status failure) {
                return failure;
            }
        };
        result.setResult(status);
        return result;
    }
}
