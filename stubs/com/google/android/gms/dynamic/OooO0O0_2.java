// Stand-in for Play services' ObjectWrapper (shrunk dynamic.OooO0O0_2): wraps an object of this
// process and unwraps it again.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class OooO0O0_2 extends Binder implements OooO00o_2 {
    private final Object wrapped;

    private OooO0O0_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static OooO00o_2 o0000oOo(Object object) {
        return new OooO0O0_2(object);
    }

    public static Object unwrap(OooO00o_2 wrapper) {
        if (wrapper instanceof OooO0O0_2) {
            return ((OooO0O0_2) wrapper).wrapped;
        }
        throw new IllegalArgumentException("The wrapper does not come from this process.");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
