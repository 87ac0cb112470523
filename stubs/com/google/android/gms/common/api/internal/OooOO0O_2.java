// Stand-in for Google Play services' status callback (play-services-base, IStatusCallback) under its
// shrunk name; OooO00o_2 is the receiving side.
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface OooOO0O_2 {
    void onResult(@NonNull Status status);

    abstract class OooO00o_2 implements OooOO0O_2 {
    }
}
