// Stand-in for the binder base of Play services' measurement service (play-services-measurement): the
// service object is its own binder; calls from other processes are not served on this host.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.IBinder;

public abstract class o0OOO00 extends Binder implements o0OO0o {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
