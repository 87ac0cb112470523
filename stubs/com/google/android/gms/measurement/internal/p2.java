// Stand-in for Play services measurement's utilities (play-services-measurement): event name classes
// (internal names start with "_"), the random source, and the check that an app has an app id.
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Random;

public final class p2 extends oOo00o00 {
    private final SecureRandom OooO0OO = new SecureRandom();

    p2(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOOO() {
        return false;
    }

    static boolean o000OOo(String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    static boolean o000000O(String name) {
        return !TextUtils.isEmpty(name) && !name.startsWith("_");
    }

    final Random o0000() {
        return OooO0OO;
    }

    /** Whether the app has a Google app id or an AdMob app id; logs when it has neither. */
    final boolean OooooOO(String gmpAppId, String adMobAppId) {
        if (TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(adMobAppId)) {
            zzj().OooOoo0().OooO00o("Missing app id. Measurement disabled");
            return false;
        }
        return true;
    }
}
