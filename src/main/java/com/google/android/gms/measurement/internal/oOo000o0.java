/*
 * Runnable queued by oOo000Oo.o0OoOo0. On the b2 instance it calls Ooooooo, then zzl().OooO and
 * o0OoOo0, checks that the app id is non-empty, and passes the zzo to OooO0Oo.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0_2;

final class oOo000o0 implements Runnable {
   private final zzo OooOOO;
   private final oOo000Oo OooOOOO;

   @Override
   public final void run() {
      oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
      b2 measurement = oOo000Oo.o0OO00O(this.OooOOOO);
      zzo appInfo = this.OooOOO;
      measurement.zzl().OooO();
      measurement.o0OoOo0();
      o0OoOo0_2.OooO0oO(appInfo.OooOOO);
      measurement.OooO0Oo(appInfo);
   }

   oOo000o0(oOo000Oo service, zzo appInfo) {
      this.OooOOOO = service;
      this.OooOOO = appInfo;
   }
}
