// Stand-in for Google Play services' account service interface (play-services-auth-base).
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.OooOO0O_2;

public interface zzp extends IInterface {
    void zzd(OooOO0O_2 callback, zzbw request) throws RemoteException;

    void zze(zzz callback, AccountChangeEventsRequest request) throws RemoteException;

    void zzf(zzw callback, Account account, String scope, Bundle extras) throws RemoteException;
}
