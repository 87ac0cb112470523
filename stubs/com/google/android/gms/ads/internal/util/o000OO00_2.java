// Stand-in for a Play services ads utility (shrunk util.o000OO00_2) built from a context.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class o000OO00_2 {
    private final Context context;

    public o000OO00_2(Context context) {
        this.context = context;
    }
}
