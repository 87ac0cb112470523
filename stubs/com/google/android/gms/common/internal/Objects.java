// Stand-in for Google Play services' equality helpers (play-services-basement).
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static boolean checkBundlesEquality(@Nullable Bundle a, @Nullable Bundle b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size() || !a.keySet().containsAll(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            if (!equal(a.get(key), b.get(key))) {
                return false;
            }
        }
        return true;
    }
}
