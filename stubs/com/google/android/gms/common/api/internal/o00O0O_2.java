// Stand-in for Google Play services' sign-in connection listener (play-services-base) under its
// shrunk name.
package com.google.android.gms.common.api.internal;

public interface o00O0O_2 {
    void onComplete();
}
