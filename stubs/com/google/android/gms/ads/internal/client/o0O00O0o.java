// Stand-in for Play services' video lifecycle callbacks stub (IVideoLifecycleCallbacks.Stub, shrunk
// o0O00O0o): the transaction codes the vendored proxy o0OoO00O sends.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxc;
import com.google.android.gms.internal.ads.zzaxd;

public abstract class o0O00O0o extends zzaxc implements o0O00O {

    public o0O00O0o() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    protected final boolean zzdD(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                zzi();
                break;
            case 2:
                zzh();
                break;
            case 3:
                zzg();
                break;
            case 4:
                zze();
                break;
            case 5:
                boolean muted = zzaxd.zzg(data);
                zzaxd.zzc(data);
                OooO00o(muted);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
