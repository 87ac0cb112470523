package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0_2;

final class oO00OOO extends androidx.collection.LruCache {

    private final oOo00OO0 OooO00o;

    // The requested capacity is ignored; the cache always holds up to 20 entries.
    oO00OOO(oOo00OO0 configStore, int capacity) {
        super(20);
        OooO00o = configStore;
    }

    @Override
    protected final Object create(Object key) {
        // LruCache calls this on a miss and caches the result under the app id; a null result is
        // not cached.
        String appId = (String) key;
        o0OoOo0_2.OooO0oO(appId);
        return oOo00OO0.access$4600(OooO00o, appId);
    }
}
