// Stand-in for Google Play services' account service client connection (play-services-auth-base).
// There is no Play services process: every call to the service fails as unavailable.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.internal.OooOO0O_2;
import com.google.android.gms.common.api.internal.OooO_2;
import com.google.android.gms.common.api.internal.Oooo000_2;

final class zzi implements OooO00o_2.OooOO0_2 {
    zzi(Context context, Looper looper, com.google.android.gms.common.internal.OooO_2 settings, OooO_2 callbacks, Oooo000_2 failureListener) {
    }

    zzp getService() {
        return new zzp() {
            @Override
            public void zzd(OooOO0O_2 callback, zzbw request) throws RemoteException {
                throw new RemoteException("Google Play services account service is not available");
            }

            @Override
            public void zze(zzz callback, AccountChangeEventsRequest request) throws RemoteException {
                throw new RemoteException("Google Play services account service is not available");
            }

            @Override
            public void zzf(zzw callback, Account account, String scope, Bundle extras) throws RemoteException {
                throw new RemoteException("Google Play services account service is not available");
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }
}
