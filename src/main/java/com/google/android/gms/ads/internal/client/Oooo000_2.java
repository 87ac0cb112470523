/*
 * Keeps the context, ad size, ad unit id, request object and factory given at construction, and
 * offers three ways to produce a result for the base class. The first reports "banner" to the
 * factory class with the context and builds a local oo0ooO. The second calls a remote creator with
 * the context wrapped. The third goes through the factory's static helper with a final argument of
 * 1.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbod;

final class Oooo000_2 extends o0O0O00_2 {

    @Override
    public final
    Object OooO00o() {
        // The "banner" report runs before the local object is built.
        o0OO00O_2.OooOo00(this.OooO0O0, "banner");
        return new oo0ooO();
    }

    @Override
    public final
    Object OooO0O0(o00O00OO_2 adManagerCreator) throws RemoteException {
        // The context must be wrapped as a dynamic object before it can be passed to the remote
        // creator. The fixed integer 250505300 goes last, the same constant that o0O0000O writes
        // into its request.
        return adManagerCreator.OoooOoo(com.google.android.gms.dynamic.OooO0O0_2.o0000oOo(this.OooO0O0), this.OooO0OO, this.OooO0Oo, this.OooO0o0, 250505300);
    }

    Oooo000_2(o0OO00O_2 factory, Context context, zzr adSize, String adUnitId, zzbod adRequest) {
        this.OooO0O0 = context;
        this.OooO0OO = adSize;
        this.OooO0Oo = adUnitId;
        this.OooO0o0 = adRequest;
        this.OooO0o = factory;
    }

    /**
     * All five fields are final, so each of the three producing methods sees the values given to
     * the constructor.
     */
    final Context OooO0O0;
    final zzr OooO0OO;
    final String OooO0Oo;
    final zzbod OooO0o0;
    final o0OO00O_2 OooO0o;

    @Override
    public final
    Object OooO0OO() throws RemoteException {
        return o0OO00O_2.OooO0O0(this.OooO0o).OooO00o(this.OooO0O0, this.OooO0OO, this.OooO0Oo, this.OooO0o0, 1);
    }
}
