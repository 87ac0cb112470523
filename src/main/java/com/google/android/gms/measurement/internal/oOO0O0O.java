/*
 * Runnable that captures an owner, a Bundle and a timestamp; when run, it passes the Bundle to
 * owner.OooOoo0, with 0 as the middle argument, but only if the owner's OooOO0O().OooOoo0() string
 * is null or empty.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class oOO0O0O implements Runnable {

    private ooooO000 OooOOO;
    private Bundle OooOOOO;
    private long OooOOOo;

    @Override // java.lang.Runnable
    public final void run() {
        ooooO000 owner = this.OooOOO;
        Bundle bundle = this.OooOOOO;
        long timestamp = this.OooOOOo;
        // TextUtils.isEmpty treats null and the empty string the same way; any other value means
        // the bundle is not applied, and the log message is written instead.
        if (TextUtils.isEmpty(owner.OooOO0O().OooOoo0())) {
            owner.OooOoo0(bundle, 0, timestamp);
        } else {
            owner.zzj().Oooo00o().OooO00o("Using developer consent only; google app id found");
        }
    }

    public oOO0O0O(ooooO000 owner, Bundle bundle, long timestamp) {
        this.OooOOO = owner;
        this.OooOOOO = bundle;
        this.OooOOOo = timestamp;
    }
}
