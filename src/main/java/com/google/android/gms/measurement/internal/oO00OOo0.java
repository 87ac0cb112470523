package com.google.android.gms.measurement.internal;

import java.util.Map;

/**
 * Serves lookups for one fixed app id, fetching the map from the store on each call so later
 * changes are seen.
 */
final class oO00OOo0 implements com.google.android.gms.internal.measurement.zzo {

    private final String OooO00o;
    private final oOo00OO0 OooO0O0;

    oO00OOo0(oOo00OO0 configStore, String appId) {
        OooO0O0 = configStore;
        OooO00o = appId;
    }

    // Looks up a value in the per-app map of the config store.
    @Override
    public final String zza(String key) {
        // A missing app map, a missing key and a stored null value all return null alike.
        Map map = (Map) oOo00OO0.OooOoO(OooO0O0).get(OooO00o);
        if (map != null && map.containsKey(key))
            return (String) map.get(key);
        else
            return null;
    }
}
