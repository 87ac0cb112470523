// Stand-in for Play services' mediation adapter creator (zzbnz); no mediation adapters are bundled,
// so it creates none.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbnz implements zzbod {
    @Override
    public IBinder asBinder() {
        return null;
    }
}
