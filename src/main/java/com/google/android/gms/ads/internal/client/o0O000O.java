/*
 * The server-side stub for the response info interface. zzdD sends each incoming transaction, by
 * its code, to one of the abstract getters of o0OoOoOo and writes the result after a no-exception
 * marker. zzb works in the other direction: it turns a received binder into a usable o0OoOoOo,
 * either the local object or an o0O000 proxy.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxc;
import com.google.android.gms.internal.ads.zzaxd;

import java.util.List;

public abstract class o0O000O extends zzaxc implements o0OoOoOo {

    @Override
    protected final boolean zzdD(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The codes map as follows: 1 is zzg, 2 is zzi, 3 is zzj, 4 is zzf, 5 is zze and 6 is zzh.
        // No case reads arguments from data.
        switch (code) {
            case 1: {
                String string3 = this.zzg();
                // The no-exception header must come before the payload, because the caller reads
                // that header first.
                reply.writeNoException();
                reply.writeString(string3);
                break;
            }
            case 2: {
                String string4 = this.zzi();
                reply.writeNoException();
                reply.writeString(string4);
                break;
            }
            case 3: {
                List object = this.zzj();
                reply.writeNoException();
                // writeTypedList writes the list size and then each element. A null list is
                // written as -1.
                reply.writeTypedList(object);
                break;
            }
            case 4: {
                zzv object = this.zzf();
                reply.writeNoException();
                zzaxd.zze(reply, object);
                break;
            }
            case 5: {
                Bundle object = this.zze();
                reply.writeNoException();
                zzaxd.zze(reply, object);
                break;
            }
            case 6: {
                String object = this.zzh();
                reply.writeNoException();
                reply.writeString(object);
                break;
            }
            default: {
                // Returning false for an unknown code reports the transaction as unhandled.
                return false;
            }
        }
        return true;
    }

    public static o0OoOoOo zzb(IBinder binder) {
        // A null binder maps to null.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        // A binder from the same process returns the implementation itself, so no parceling is
        // needed.
        if (queryLocalInterface instanceof o0OoOoOo) {
            return (o0OoOoOo) queryLocalInterface;
        }
        return new o0O000(binder);
    }

    /**
     * Passes the same descriptor string that zzb queries.
     */
    public o0O000O() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
