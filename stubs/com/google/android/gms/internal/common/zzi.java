// Stand-in for Google Play services' main-thread handler (play-services-basement) under its shrunk
// name: a Handler bound to the given looper.
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class zzi extends Handler {
    public zzi(@NonNull Looper looper) {
        super(looper);
    }
}
