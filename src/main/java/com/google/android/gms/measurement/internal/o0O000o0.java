/*
 * Base for components with a one-time initialization flag. OooOOo marks the component initialized
 * and calls OooO00o.Oooo0o only when OooOo0O returns false. OooOOoo always runs the OooOo00 hook
 * first, then does the same. A second successful attempt through either path throws, and OooOOo0
 * throws until the flag is set.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.WorkerThread;

abstract class o0O000o0 extends oo0oO0 {
   private boolean OooO0O0;

   o0O000o0(oO00o0 host) {
      super(host);
      // Calls OooO() on the inherited OooO00o right after the superclass constructor has run.
      this.OooO00o.OooO();
   }

   public final void OooOOo() {
      if (this.OooO0O0) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // When OooOo0O returns true, the flag stays false, so OooOOo or OooOOoo can still be
         // called later without throwing.
         if (!this.OooOo0O()) {
            this.OooO00o.Oooo0o();
            this.OooO0O0 = true;
         }

      }
   }

   /**
    * Guard for subclasses to call before work that needs initialization; it throws
    * IllegalStateException otherwise.
    */
   protected final void OooOOo0() {
      if (!this.OooOo0()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void OooOOoo() {
      if (this.OooO0O0) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // The hook runs before Oooo0o and before the flag is set. If it throws, the component
         // stays uninitialized.
         this.OooOo00();
         this.OooO00o.Oooo0o();
         this.OooO0O0 = true;
      }
   }

   final boolean OooOo0() {
      boolean initialized;
      if (this.OooO0O0) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @WorkerThread
   protected void OooOo00() {
   }

   protected abstract boolean OooOo0O();
}
