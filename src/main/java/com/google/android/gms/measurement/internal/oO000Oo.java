/*
 * Holds one string value stored in the provider's SharedPreferences under a fixed key, reading it
 * lazily once and caching it, and writing updates both to the preferences and to the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.o0OoOo0_2;

public final class oO000Oo {
    private final String OooO00o;
    private final String OooO0O0;
    private final oO0OoOO0 OooO0o0;
    private boolean OooO0OO;
    private String OooO0Oo;

    public oO000Oo(oO0OoOO0 provider, String key, String defaultValue) {
        this.OooO0o0 = provider;
        o0OoOo0_2.OooO0oO(key);
        this.OooO00o = key;
        this.OooO0O0 = null;
    }

    @WorkerThread
    public final String OooO00o() {
        // A separate loaded flag means a missing entry, read as null, is cached too and not looked
        // up again.
        if (!OooO0OO) {
            OooO0OO = true;
            OooO0Oo = OooO0o0.OooOoOO().getString(OooO00o, null);
        }
        return OooO0Oo;
    }

    @WorkerThread
    public final void OooO0O0(String newValue) {
        SharedPreferences.Editor editor = OooO0o0.OooOoOO().edit();
        editor.putString(OooO00o, newValue);
        // apply writes in the background, so the cache is set directly and the next read returns
        // newValue at once.
        editor.apply();
        OooO0Oo = newValue;
    }
}
