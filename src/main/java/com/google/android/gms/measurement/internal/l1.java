/*
 * Runnable that, when run, hands the stored listener to Oooo00O. That method is reached through
 * service.OooOOO.OooOoo(), on whatever thread executes this Runnable.
 */
package com.google.android.gms.measurement.internal;

final class l1 implements Runnable {
   private final AppMeasurementDynamiteService.OooO00o_2 OooOOO;
   private final AppMeasurementDynamiteService OooOOOO;

   l1(AppMeasurementDynamiteService service, AppMeasurementDynamiteService.OooO00o_2 listener) {
      this.OooOOOO = service;
      this.OooOOO = listener;
   }

   @Override
   public final void run() {
      this.OooOOOO.OooOOO.OooOoo().Oooo00O(this.OooOOO);
   }
}
