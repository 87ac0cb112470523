/*
 * Builds a comparator that orders values by the key the function extracts, compared with the given
 * comparator.
 */
package com.google.android.gms.measurement.internal;

import java.util.Comparator;
import java.util.function.Function;

public final class ooooO0O0 {
    public static Comparator OooO00o(Function function, Comparator comparator) {
        return Comparator.comparing(function, comparator);
    }
}
