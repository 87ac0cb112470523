/*
 * Catches a LifecycleCallback up to its owner LifecycleFragmentImpl by calling the callback's
 * lifecycle methods in order, based on the state number that OooO0O0 reads from the owner.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

final class o0O0O0O implements Runnable {

    final LifecycleCallback OooOOO;
    final String OooOOOO;
    final LifecycleFragmentImpl OooOOOo;

    o0O0O0O(LifecycleFragmentImpl owner, LifecycleCallback callback, String key) {
        this.OooOOOo = owner;
        this.OooOOO = callback;
        this.OooOOOO = key;
    }

    // Replays the lifecycle events the owner has already passed through.
    @Override
    public final void run() {
        Bundle bundle = null;
        // Any state above 0 triggers onCreate with the owner's saved Bundle entry under this key,
        // which is null when there is no Bundle or no entry.
        if (LifecycleFragmentImpl.OooO0O0(OooOOOo) > 0) {
            LifecycleCallback lifecycleCallback = this.OooOOO;
            if (LifecycleFragmentImpl.OooO0Oo(this.OooOOOo) != null) {
                bundle = LifecycleFragmentImpl.OooO0Oo(this.OooOOOo).getBundle(this.OooOOOO);
            }
            lifecycleCallback.onCreate(bundle);
        }
        // Each threshold adds one step: state 1 gives only onCreate, state 3 adds onStart and
        // onResume, and state 5 also runs onStop and onDestroy.
        if (LifecycleFragmentImpl.OooO0O0(this.OooOOOo) >= 2) {
            this.OooOOO.onStart();
        }
        if (LifecycleFragmentImpl.OooO0O0(this.OooOOOo) >= 3) {
            this.OooOOO.onResume();
        }
        if (LifecycleFragmentImpl.OooO0O0(this.OooOOOo) >= 4) {
            this.OooOOO.onStop();
        }
        if (LifecycleFragmentImpl.OooO0O0(this.OooOOOo) >= 5) {
            this.OooOOO.onDestroy();
        }
    }
}
