// Stand-in for Play services' context provider (zzcfx): provides the context it was given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzcfx implements zzhdt<Context> {
    private final Context context;

    public zzcfx(Context context) {
        this.context = context;
    }

    public final Context zza() {
        return context;
    }

    @Override
    public final Context zzb() {
        return context;
    }
}
