package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzx;

import java.util.concurrent.Callable;

/**
 * Callable that, on each call, builds a new zzx named "internal.appMetadata" wrapping a fresh
 * oO00O0o made from the stored host and appId.
 */
public final class oO00O0oO implements Callable {
    private oOo00OO0 OooOOO;
    private String OooOOOO;

    @Override
    public final Object call() {
        oOo00OO0 host = this.OooOOO;
        String appId = this.OooOOOO;
        return new zzx("internal.appMetadata", new oO00O0o(host, appId));
    }

    public oO00O0oO(oOo00OO0 host, String appId) {
        this.OooOOO = host;
        this.OooOOOO = appId;
    }
}
