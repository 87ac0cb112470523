// Stand-in for Google Play services' platform version check (play-services-base): true from
// Android 13, where receivers take export flags.
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zan {
    private zan() {
    }

    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
