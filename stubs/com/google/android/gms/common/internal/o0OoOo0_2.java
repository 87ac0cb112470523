// Stand-in for Google Play services' argument checks (play-services-basement) under the shrunk name the
// code calls; each member is the Preconditions check of the same kind.
package com.google.android.gms.common.internal;

import androidx.annotation.Nullable;

public final class o0OoOo0_2 {
    private o0OoOo0_2() {
    }

    public static void OooO00o(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static String OooO0oO(@Nullable String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static <T> T OooOOO(@Nullable T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static <T> T OooOOO0(@Nullable T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
