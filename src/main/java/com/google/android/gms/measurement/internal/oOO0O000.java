/*
 * Singleton Comparator that orders boxed Long values in ascending order by their primitive value.
 */
package com.google.android.gms.measurement.internal;

import java.util.Comparator;

public final class oOO0O000 implements Comparator {
    public static final oOO0O000 OooOOO = new oOO0O000();

    private oOO0O000() {
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        long longValue = (Long) left;
        long longValue2 = (Long) right;
        // The explicit three-way comparison avoids subtraction overflow; for example, compare(5L,
        // 9L) returns -1. A non-Long argument throws ClassCastException, and a null argument
        // throws NullPointerException when it is unboxed.
        return longValue < longValue2 ? -1 : longValue == longValue2 ? 0 : 1;
    }
}
