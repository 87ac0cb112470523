/*
 * Immutable holder for one string, read through the static accessor OooO00o.
 */
package com.google.android.gms.measurement.internal;

final class ooo0Oo0 {
    private final String OooO00o;

    public ooo0Oo0(String value) {
        this.OooO00o = value;
    }

    static String OooO00o(ooo0Oo0 holder) {
        return holder.OooO00o;
    }
}
