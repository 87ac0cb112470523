// Stand-in for Play services measurement's DMA consent value (play-services-measurement); OooO0o is the
// value of an app that gave none.
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

final class o0OOO0o_2 {
    static final o0OOO0o_2 OooO0o = new o0OOO0o_2("");
    private final String OooO00o;

    private o0OOO0o_2(String value) {
        OooO00o = value;
    }

    static o0OOO0o_2 OooO0OO(String value) {
        return TextUtils.isEmpty(value) ? OooO0o : new o0OOO0o_2(value);
    }

    final String OooO() {
        return OooO00o;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o0OOO0o_2 && OooO00o.equals(((o0OOO0o_2) o).OooO00o);
    }

    @Override
    public int hashCode() {
        return OooO00o.hashCode();
    }
}
