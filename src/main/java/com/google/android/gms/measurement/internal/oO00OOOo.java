/*
 * Deferred factory whose call wraps the config store's OooOO0O field, read when call runs rather
 * than at construction, in a new zzr.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzr;

import java.util.concurrent.Callable;

public final class oO00OOOo implements Callable {

    private oOo00OO0 OooOOO;

    public oO00OOOo(oOo00OO0 configStore) {
        OooOOO = configStore;
    }

    @Override
    public final Object call() {
        oOo00OO0 configStore = OooOOO;
        return new zzr(configStore.OooOO0O);
    }

}
