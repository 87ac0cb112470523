// Stand-in for one channel of Play services measurement's logger (play-services-measurement): a level and
// whether warnings and errors on it are also kept in the preferences.
package com.google.android.gms.measurement.internal;

final class o {
    private final o0oo0000 OooO00o;
    private final int OooO0O0;
    private final boolean OooO0OO;

    o(o0oo0000 logger, int level, boolean keep) {
        OooO00o = logger;
        OooO0O0 = level;
        OooO0OO = keep;
    }

    final void OooO00o(String message) {
        OooO00o.OooOOo(OooO0O0, OooO0OO, message, null, null, null);
    }

    final void OooO0O0(String message, Object arg) {
        OooO00o.OooOOo(OooO0O0, OooO0OO, message, arg, null, null);
    }

    final void OooO0OO(String message, Object arg, Object arg2) {
        OooO00o.OooOOo(OooO0O0, OooO0OO, message, arg, arg2, null);
    }

    final void OooO0Oo(String message, Object arg, Object arg2, Object arg3) {
        OooO00o.OooOOo(OooO0O0, OooO0OO, message, arg, arg2, arg3);
    }
}
