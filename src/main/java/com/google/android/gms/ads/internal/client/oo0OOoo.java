/*
 * Holds two strings and a Bundle, all set once in the constructor; only the first string has a
 * getter.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class oo0OOoo {
    private final String OooO00o;
    private final Bundle OooO0O0;
    private final String OooO0OO;

    public oo0OOoo(String value, Bundle bundle, String secondValue) {
        this.OooO00o = value;
        this.OooO0O0 = bundle;
        this.OooO0OO = secondValue;
    }

    public final String OooO00o() {
        return this.OooO00o;
    }
}
