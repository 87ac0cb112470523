/*
 * Client builder that answers buildClient with a new zzi. The zzi gets the given context, looper,
 * client settings, connection callbacks and failure listener.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.internal.Oooo000_2;
import com.google.android.gms.common.internal.OooO_2;

final class zzv extends OooO00o_2.OooO00o_3 {
   @Override
   public final OooO00o_2.OooOO0_2 buildClient(Context context, Looper looper, OooO_2 settings, Object options,
         com.google.android.gms.common.api.internal.OooO_2 callbacks, Oooo000_2 failureListener) {
      // options must be of the OooO0o_3 type or this cast throws ClassCastException, even though
      // the typed value is not passed to zzi.
      OooO00o_2.OooO0o_2.OooO0o_3 typedOptions = (OooO00o_2.OooO0o_2.OooO0o_3)options;
      return new zzi(context, looper, settings, callbacks, failureListener);
   }
}
