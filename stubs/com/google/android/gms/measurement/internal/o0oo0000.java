// Stand-in for Play services measurement's logger (play-services-measurement): channels by level write to
// the Android log; errors and warnings of the kept channels are also sampled into the preferences (oO0Oo).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class o0oo0000 extends oOo00o00 {
    private static final String OooO0OO = "Measurement";
    private char OooO0Oo;
    private long OooO0o0 = -1L;
    private final o OooO0o = new o(this, 6, true);
    private final o OooO0oO = new o(this, 6, false);
    private final o OooO0oo = new o(this, 6, false);
    private final o OooOO0O = new o(this, 5, true);
    private final o OooOO0o = new o(this, 5, false);
    private final o OooOOoo = new o(this, 5, false);
    private final o OooOo0 = new o(this, 4, false);
    private final o OooOo00 = new o(this, 3, false);
    private final o OooOo0O = new o(this, 2, false);

    o0oo0000(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOOO() {
        return false;
    }

    /** The app id as it may be logged. */
    static Object OooOOo0(String appId) {
        return appId;
    }

    static char OooOOOo(o0oo0000 logger) {
        return logger.OooO0Oo;
    }

    static void OooOo0O(o0oo0000 logger, char state) {
        logger.OooO0Oo = state;
    }

    static long OooOoO0(o0oo0000 logger) {
        return logger.OooO0o0;
    }

    static void OooOo0o(o0oo0000 logger, long version) {
        logger.OooO0o0 = version;
    }

    /** The message with its arguments, "message: a, b, c"; kept messages name a Throwable by its class only. */
    static String OooOOoo(boolean kept, String message, Object arg, Object arg2, Object arg3) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object value : new Object[]{arg, arg2, arg3}) {
            if (value == null) {
                continue;
            }
            sb.append(separator).append(kept && value instanceof Throwable ? value.getClass().getName() : String.valueOf(value));
            separator = ", ";
        }
        return sb.toString();
    }

    final void OooOOo(int level, boolean keep, String message, Object arg, Object arg2, Object arg3) {
        if (OooOo(level)) {
            OooOo00(level, OooOOoo(false, message, arg, arg2, arg3));
        }
        oO00o000 scheduler = OooO00o.zzl();
        if (keep && level >= 5 && scheduler != null && scheduler.OooOOO0()) {
            scheduler.OooOoO0(new oO0Oo(this, level, message, arg, arg2, arg3));
        }
    }

    final void OooOo00(int level, String message) {
        Log.println(level, OooO0OO, message);
    }

    final boolean OooOo(int level) {
        return Log.isLoggable(OooO0OO, level);
    }

    final o OooOoo0() {
        return OooO0o;
    }

    final o OooOooO() {
        return OooO0oO;
    }

    final o OooOoo() {
        return OooO0oo;
    }

    final o Oooo00O() {
        return OooOO0O;
    }

    final o Oooo0() {
        return OooOO0o;
    }

    final o Oooo00o() {
        return OooOOoo;
    }

    final o OooOooo() {
        return OooOo0;
    }

    final o OooOoOO() {
        return OooOo00;
    }

    final o Oooo000() {
        return OooOo0O;
    }
}
