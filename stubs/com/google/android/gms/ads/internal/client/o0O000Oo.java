// Stand-in for Play services' video controller proxy (IVideoController.Stub.Proxy, shrunk
// o0O000Oo): the transaction codes of the vendored stub o0O000o0.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxb;
import com.google.android.gms.internal.ads.zzaxd;

final class o0O000Oo extends zzaxb implements o0O00 {

    o0O000Oo(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    private float readFloat(int code) throws RemoteException {
        Parcel reply = zzcZ(code, zza());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    private boolean readBoolean(int code) throws RemoteException {
        Parcel reply = zzcZ(code, zza());
        boolean value = zzaxd.zzg(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final float zze() throws RemoteException {
        return readFloat(9);
    }

    @Override
    public final float zzf() throws RemoteException {
        return readFloat(7);
    }

    @Override
    public final float zzg() throws RemoteException {
        return readFloat(6);
    }

    @Override
    public final int zzh() throws RemoteException {
        Parcel reply = zzcZ(5, zza());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final o0O00O zzi() throws RemoteException {
        Parcel reply = zzcZ(11, zza());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof o0O00O ? (o0O00O) local : new o0OoO00O(binder);
    }

    @Override
    public final void zzj(boolean mute) throws RemoteException {
        Parcel data = zza();
        data.writeInt(mute ? 1 : 0);
        zzda(3, data);
    }

    @Override
    public final void zzk() throws RemoteException {
        zzda(2, zza());
    }

    @Override
    public final void zzl() throws RemoteException {
        zzda(1, zza());
    }

    @Override
    public final void zzm(o0O00O callbacks) throws RemoteException {
        Parcel data = zza();
        zzaxd.zzf(data, callbacks);
        zzda(8, data);
    }

    @Override
    public final void zzn() throws RemoteException {
        zzda(13, zza());
    }

    @Override
    public final boolean zzo() throws RemoteException {
        return readBoolean(12);
    }

    @Override
    public final boolean zzp() throws RemoteException {
        return readBoolean(10);
    }

    @Override
    public final boolean zzq() throws RemoteException {
        return readBoolean(4);
    }
}
