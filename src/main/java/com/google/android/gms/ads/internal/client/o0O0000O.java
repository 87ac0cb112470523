/*
 * A client-side proxy for the out-of-context tester creator binder. It marshals a wrapped object,
 * a request and a fixed integer into a parcel and sends transaction 1. It then turns the binder in
 * the reply into an o0O00000.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxb;
import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzbod;

public final class o0O0000O extends zzaxb {
    o0O0000O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    public final o0O00000 o0OO00O(com.google.android.gms.dynamic.OooO00o_2 wrapper, zzbod adRequest, int i) throws RemoteException {
        o0O00000 outOfContextTester;
        // zza supplies the outgoing parcel. Arguments are written in the order the remote side
        // reads them: wrapper, request, then the integer.
        Parcel data = zza();
        zzaxd.zzf(data, wrapper);
        zzaxd.zzf(data, adRequest);
        data.writeInt(250505300);
        // zzcZ sends transaction code 1 and returns the reply parcel that the rest of the method
        // reads from.
        Parcel reply = zzcZ(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields null, not a proxy.
        if (readStrongBinder == null) {
            outOfContextTester = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // When the binder lives in this process, queryLocalInterface returns the
            // implementation directly. Otherwise calls go through a new o0O0o_2.
            outOfContextTester = queryLocalInterface instanceof o0O00000 ? (o0O00000) queryLocalInterface : new o0O0o_2(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return outOfContextTester;
    }
}
