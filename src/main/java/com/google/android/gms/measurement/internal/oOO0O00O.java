/*
 * Singleton Function that maps a zzmi item to that item's OooOOOO field.
 */
package com.google.android.gms.measurement.internal;

import java.util.function.Function;

public final class oOO0O00O implements Function {
    public static final oOO0O00O OooOOO = new oOO0O00O();

    private oOO0O00O() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object item) {
        // The cast throws ClassCastException for any argument that is not a zzmi.
        return ((zzmi) item).OooOOOO;
    }
}
