/*
 * Forwards an event name and Bundle to the parent with the fixed string "auto". It calls OoooO
 * when a target string is present and o00oO0O otherwise.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

final class O0OO00 implements q2 {
   private final ooooO000 OooO00o;

   O0OO00(ooooO000 parent) {
      this.OooO00o = parent;
   }

   @Override
   public final void OooO00o(String target, String name, Bundle params) {
      // TextUtils.isEmpty treats null and "" alike, so both take the o00oO0O path without a
      // target.
      if (!TextUtils.isEmpty(target)) {
         this.OooO00o.OoooO("auto", name, params, target);
      } else {
         this.OooO00o.o00oO0O("auto", name, params);
      }

   }
}
