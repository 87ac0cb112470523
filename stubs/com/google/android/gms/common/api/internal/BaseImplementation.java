// Stand-in for Google Play services' BaseImplementation (play-services-base): ResultHolder is what
// takes the result of an API call.
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public interface ResultHolder<R> {
        void setResult(@NonNull R result);
    }
}
