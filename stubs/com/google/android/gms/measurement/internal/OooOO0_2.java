// Stand-in for Play services measurement's config (play-services-measurement): a flag's value for an app
// comes from the app's remote config (the source b2 hands in) under the flag's key, else its default.
package com.google.android.gms.measurement.internal;

import android.app.Application;
import android.text.TextUtils;

public final class OooOO0_2 extends oOo00o00 {
    private OooOOO0_2 OooO0OO;

    OooOO0_2(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOOO() {
        return false;
    }

    final void OooOOOo(OooOOO0_2 source) {
        OooO0OO = source;
    }

    private String OooOOo(String appId, o00000O0_2<?> flag) {
        OooOOO0_2 source = OooO0OO;
        return appId == null || source == null ? null : source.OooO0O0(appId, flag.OooO00o);
    }

    final boolean OooOOO(o00000O0_2<Boolean> flag) {
        return flag.OooO0O0;
    }

    final String OooOOoo(String appId, o00000O0_2<String> flag) {
        String value = OooOOo(appId, flag);
        return value == null ? flag.OooO0O0 : value;
    }

    final long OooOO0(String appId, o00000O0_2<Long> flag) {
        String value = OooOOo(appId, flag);
        try {
            return TextUtils.isEmpty(value) ? flag.OooO0O0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return flag.OooO0O0;
        }
    }

    final int OooOoo(String appId) {
        String value = OooOOo(appId, o00000O0_2.OoooO0);
        try {
            return TextUtils.isEmpty(value) ? o00000O0_2.OoooO0.OooO0O0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return o00000O0_2.OoooO0.OooO0O0;
        }
    }

    final double OooOooo(String appId) {
        String value = OooOOo(appId, o00000O0_2.OoooO0O);
        try {
            return TextUtils.isEmpty(value) ? o00000O0_2.OoooO0O.OooO0O0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return o00000O0_2.OoooO0O.OooO0O0;
        }
    }

    /** Whether this runs in the app's main process. */
    final boolean Oooo0oo() {
        return zza().getPackageName().equals(Application.getProcessName());
    }
}
