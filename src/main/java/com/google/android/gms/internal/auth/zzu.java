/*
 * Holds an AccountChangeEventsRequest and, on accept, hands it to zze on the zzi client's zzp
 * service. A zzz callback tied to the caller's TaskCompletionSource goes with it.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.o0OoOo0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzu implements o0OoOo0_2 {
   public final zzab zza;
   public final AccountChangeEventsRequest zzb;

   public zzu(zzab owner, AccountChangeEventsRequest request) {
      this.zza = owner;
      this.zzb = request;
   }

   @Override
   public final void accept(Object client, Object source) throws RemoteException {
      zzab owner = this.zza;
      AccountChangeEventsRequest request = this.zzb;
      // The callback is built first, so a wrong source type fails its cast before getService is
      // ever called.
      zzz callback = new zzz(owner, (TaskCompletionSource)source);
      ((zzp)((zzi)client).getService()).zze(callback, request);
   }
}
