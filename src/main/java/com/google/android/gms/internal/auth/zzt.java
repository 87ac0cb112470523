/*
 * Holds a zzbw request and, on accept, passes it to zzd on the zzi client's zzp service. A zzx
 * callback wrapping the caller's TaskCompletionSource goes with it.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o0OoOo0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzt implements o0OoOo0_2 {
   public final zzab zza;
   public final zzbw zzb;

   public zzt(zzab owner, zzbw request) {
      this.zza = owner;
      this.zzb = request;
   }

   @Override
   public final void accept(Object client, Object source) throws RemoteException {
      // Casts throw ClassCastException when client is not a zzi or source is not a
      // TaskCompletionSource.
      zzab owner = this.zza;
      zzbw request = this.zzb;
      ((zzp)((zzi)client).getService()).zzd(new zzx(owner, (TaskCompletionSource)source), request);
   }
}
