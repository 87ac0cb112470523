// Stand-in for Google Play services' connection callbacks (play-services-base, ConnectionCallbacks)
// under its shrunk name.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface OooO_2 {
    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
