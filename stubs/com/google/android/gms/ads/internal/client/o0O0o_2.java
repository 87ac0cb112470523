// Stand-in for Play services' out-of-context tester proxy (IOutOfContextTester.Stub.Proxy, shrunk
// o0O0o_2).
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o_2;
import com.google.android.gms.internal.ads.zzaxb;
import com.google.android.gms.internal.ads.zzaxd;

final class o0O0o_2 extends zzaxb implements o0O00000 {

    o0O0o_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void zze(String name, OooO00o_2 wrapper, OooO00o_2 otherWrapper) throws RemoteException {
        Parcel data = zza();
        data.writeString(name);
        zzaxd.zzf(data, wrapper);
        zzaxd.zzf(data, otherWrapper);
        zzda(1, data);
    }
}
