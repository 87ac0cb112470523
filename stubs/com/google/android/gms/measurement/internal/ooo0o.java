// Stand-in for Play services measurement's trigger URI query (play-services-measurement): the store keeps
// no trigger URIs on this host, so the list is empty.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class ooo0o implements Callable<List<zzmi>> {
    private final oOo000Oo OooO00o;

    ooo0o(oOo000Oo service, zzo appInfo, Bundle extras) {
        OooO00o = service;
    }

    @Override
    public List<zzmi> call() {
        oOo000Oo.o0OO00O(OooO00o).Ooooooo();
        return new ArrayList<>();
    }
}
