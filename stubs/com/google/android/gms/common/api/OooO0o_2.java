// Stand-in for Google Play services' GoogleApiClient (play-services-base) under its shrunk name, with
// the members the code calls by shrunk names: OooO all clients, OooO0Oo connect, OooO0oo execute,
// OooOOO maybeSignOut, OooOOO0 maybeSignIn; nested OooO0O0_2 ConnectionCallbacks, OooO0OO_2
// OnConnectionFailedListener.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class OooO0o_2 {
    private static final Set<OooO0o_2> ALL = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    protected OooO0o_2() {
        ALL.add(this);
    }

    @NonNull
    public static Set<OooO0o_2> OooO() {
        synchronized (ALL) {
            return new java.util.HashSet<>(ALL);
        }
    }

    public abstract void OooO0Oo();

    @NonNull
    public abstract <T extends com.google.android.gms.common.api.internal.OooO0o_2> T OooO0oo(@NonNull T call);

    public void OooOOO() {
    }

    public boolean OooOOO0(@NonNull com.google.android.gms.common.api.internal.o00O0O_2 listener) {
        return false;
    }

    public interface OooO0O0_2 extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OooO0OO_2 extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
