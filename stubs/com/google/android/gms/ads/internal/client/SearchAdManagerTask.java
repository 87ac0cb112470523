// Stand-in for Play services' call that builds the ad manager of a "search_v2" ad view (zzav); same
// shape as the banner task Oooo000_2.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

final class SearchAdManagerTask extends o0O0O00_2 {
    private final o0OO00O_2 factory;
    private final Context context;
    private final zzr adSize;
    private final String adUnitId;

    SearchAdManagerTask(o0OO00O_2 factory, Context context, zzr adSize, String adUnitId) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    protected final Object OooO00o() {
        o0OO00O_2.OooOo00(context, "search");
        return new oo0ooO();
    }

    @Override
    protected final Object OooO0O0(o00O00OO_2 creator) throws RemoteException {
        return creator.OoooOoo(com.google.android.gms.dynamic.OooO0O0_2.o0000oOo(context), adSize, adUnitId, null, 250505300);
    }

    @Override
    protected final Object OooO0OO() throws RemoteException {
        return o0OO00O_2.OooO0O0(factory).OooO00o(context, adSize, adUnitId, null, 2);
    }
}
