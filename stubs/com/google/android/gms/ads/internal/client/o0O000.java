// Stand-in for Play services' response info proxy (IResponseInfo.Stub.Proxy, shrunk o0O000): the
// transaction codes of the vendored stub o0O000O.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxb;

import java.util.List;

final class o0O000 extends zzaxb implements o0OoOoOo {

    o0O000(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    private String readString(int code) throws RemoteException {
        Parcel reply = zzcZ(code, zza());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final Bundle zze() throws RemoteException {
        Parcel reply = zzcZ(5, zza());
        Bundle value = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final zzv zzf() throws RemoteException {
        Parcel reply = zzcZ(4, zza());
        zzv value = reply.readInt() == 0 ? null : zzv.CREATOR.createFromParcel(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final String zzg() throws RemoteException {
        return readString(1);
    }

    @Override
    public final String zzh() throws RemoteException {
        return readString(6);
    }

    @Override
    public final String zzi() throws RemoteException {
        return readString(2);
    }

    @Override
    public final List zzj() throws RemoteException {
        Parcel reply = zzcZ(3, zza());
        List<zzv> value = reply.createTypedArrayList(zzv.CREATOR);
        reply.recycle();
        return value;
    }
}
