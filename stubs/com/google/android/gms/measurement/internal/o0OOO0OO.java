// Stand-in for Play services measurement's app ids (play-services-measurement): the package name and the
// Google app id from the string resource "google_app_id", read once and kept until reset.
package com.google.android.gms.measurement.internal;

public final class o0OOO0OO extends oO0Oo0o0 {
    private String OooO0O0;

    o0OOO0OO(oO00o0 host) {
        super(host);
    }

    final String OooOoOO() {
        return zza().getPackageName();
    }

    final synchronized String OooOoo0() {
        if (OooO0O0 == null) {
            OooO0O0 = new oO00Oo0(zza(), null).OooO0O0("google_app_id");
        }
        return OooO0O0;
    }

    /** Whether the given Google app id differs from the one kept. */
    final synchronized boolean Oooo000(String gmpAppId) {
        return gmpAppId != null && !gmpAppId.equals(OooO0O0);
    }

    /** Forgets the kept Google app id, so that it is read again. */
    final synchronized void OooOooO() {
        OooO0O0 = null;
    }
}
