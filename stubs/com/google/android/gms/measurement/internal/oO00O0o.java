// Stand-in for Play services measurement's app metadata as the EES script engine sees it
// (play-services-measurement): the app id and its config's name.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

final class oO00O0o implements Callable<Map<String, Object>> {
    private final oOo00OO0 OooO00o;
    private final String OooO0O0;

    oO00O0o(oOo00OO0 configStore, String appId) {
        OooO00o = configStore;
        OooO0O0 = appId;
    }

    @Override
    public Map<String, Object> call() {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("app_id", OooO0O0);
        metadata.put("config_name", OooO00o.Oooo0oO(OooO0O0));
        return metadata;
    }
}
