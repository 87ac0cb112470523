/*
 * Registers a broadcast receiver and returns whatever Intent the platform hands back. It uses the
 * flag-taking registerReceiver overload only when zan.zaa() returns true.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ContextCompat {
   @Nullable
   @ResultIgnorabilityUnspecified
   @Deprecated
   public static Intent zaa(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter) {
      // May be null when no sticky broadcast matches the filter. Passing a null receiver only
      // reads the current sticky Intent.
      Intent result;
      if (zan.zaa()) {
         // 2 is the exported-receiver flag
         result = context.registerReceiver(receiver, filter, true ^ zan.zaa() ? 0 : 2);
      } else {
         // When zan.zaa() is false, the two-argument overload is used and no flag is passed.
         result = context.registerReceiver(receiver, filter);
      }

      return result;
   }
}
