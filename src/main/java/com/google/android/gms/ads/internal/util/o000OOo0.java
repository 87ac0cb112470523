/*
 * Factory implementing zzhdk: each zzb call takes a Context from the wrapped provider and returns
 * a new o000OO00_2 built on it.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfx;
import com.google.android.gms.internal.ads.zzhdk;
import com.google.android.gms.internal.ads.zzhdt;

public final class o000OOo0 implements zzhdk {
    private final zzhdt OooO00o;

    public o000OOo0(zzhdt contextProvider) {
        this.OooO00o = contextProvider;
    }

    @Override
    public final Object zzb() {
        // The provider must actually be a zzcfx, or this cast throws.
        Context context = ((zzcfx) this.OooO00o).zza();
        return new o000OO00_2(context);
    }
}
