// Stand-in for Play services' signature check of calling apps (play-services-basement) under the shrunk
// name the code calls. No Google signing certificate is known on this host, so no uid passes as signed
// by Google.
package com.google.android.gms.common;

import android.content.Context;

public final class OooO_2 {
    private static OooO_2 OooO00o;

    private OooO_2() {
    }

    public static synchronized OooO_2 OooO00o(Context context) {
        if (OooO00o == null) {
            OooO00o = new OooO_2();
        }
        return OooO00o;
    }

    /** Whether the uid's packages are signed by Google. */
    public boolean OooO0OO(int uid) {
        return false;
    }
}
