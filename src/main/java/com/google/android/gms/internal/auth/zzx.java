/*
 * Result callback that passes each incoming Status, a null value and its TaskCompletionSource to
 * zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.OooOO0O_2;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzx extends OooOO0O_2.OooO00o_2 {
   /**
    * Task handed on to zzab.zzf with every result.
    */
   final TaskCompletionSource zza;

   zzx(zzab owner, TaskCompletionSource source) {
      this.zza = source;
   }

   @Override
   public final void onResult(Status status) {
      zzab.zzf(status, (Object)null, this.zza);
   }
}
