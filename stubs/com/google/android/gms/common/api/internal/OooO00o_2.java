// Stand-in for Google Play services' ApiExceptionMapper (play-services-base) under its shrunk name:
// the exception a failed Status turns into.
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class OooO00o_2 {
    @NonNull
    public Exception getException(@NonNull Status status) {
        return new ApiException(status);
    }
}
