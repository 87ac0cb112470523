/*
 * Deferred factory: each call builds a fresh oO00OOo0 lookup over the stored config store and app
 * id, and wraps it in a zzm under the name "internal.remoteConfig".
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzm;

import java.util.concurrent.Callable;

public final class oO00OO0O implements Callable {

    private oOo00OO0 OooOOO;
    private String OooOOOO;

    public oO00OO0O(oOo00OO0 configStore, String appId) {
        OooOOO = configStore;
        OooOOOO = appId;
    }

    @Override
    public final Object call() {
        oOo00OO0 configStore = OooOOO;
        String appId = OooOOOO;
        oO00OOo0 remoteConfigProvider = new oO00OOo0(configStore, appId);
        return new zzm("internal.remoteConfig", remoteConfigProvider);
    }

}
