/*
 * Holds an account, a scope string and an extras Bundle. On accept it sends them to zzf on the zzp
 * service of the zzi client. A zzw callback built from the owner and the caller's
 * TaskCompletionSource goes with them.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o0OoOo0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzs implements o0OoOo0_2 {
   public final zzab zza;
   public final Account zzb;
   public final String zzc;
   public final Bundle zzd;

   @Override
   public final void accept(Object client, Object source) throws RemoteException {
      // The client must be a zzi whose service is a zzp, and source must be a
      // TaskCompletionSource, or the casts throw ClassCastException.
      zzab owner = this.zza;
      Account account = this.zzb;
      String scope = this.zzc;
      Bundle extras = this.zzd;
      ((zzp)((zzi)client).getService()).zzf(new zzw(owner, (TaskCompletionSource)source), account, scope, extras);
   }

   public zzs(zzab owner, Account account, String scope, Bundle extras) {
      this.zza = owner;
      this.zzb = account;
      this.zzc = scope;
      this.zzd = extras;
   }
}
