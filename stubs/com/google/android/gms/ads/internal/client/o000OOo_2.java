// Stand-in for Play services' ads client API singleton (zzbc, shrunk o000OOo_2): the ad manager
// factory and the client utilities.
package com.google.android.gms.ads.internal.client;

import ads.internal.util.MessageRouter;

public final class o000OOo_2 {
    private static final o0OO00O_2 FACTORY = new o0OO00O_2();
    private static final MessageRouter ROUTER = new MessageRouter();

    private o000OOo_2() {
    }

    public static o0OO00O_2 OooO00o() {
        return FACTORY;
    }

    public static MessageRouter OooO0O0() {
        return ROUTER;
    }
}
