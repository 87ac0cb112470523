// Stand-in for Google Play services' internal connection callbacks (play-services-base) under its
// shrunk name: OooO00o connected, OooO0O0 suspended, OooO0OO failed.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public interface o00O0O00_2 {
    void OooO00o(@Nullable Bundle connectionHint);

    void OooO0O0(int cause, boolean retryConnection);

    void OooO0OO(@NonNull ConnectionResult result);
}
