/*
 * Brings a callback registered late on SupportLifecycleFragmentImpl up to the fragment's lifecycle
 * state by calling its events in order when the posted task runs.
 */
package com.google.android.gms.common.api.internal;

final class o0O0oo0o implements Runnable {
    final SupportLifecycleFragmentImpl OooOOOo;
    final LifecycleCallback OooOOO;
    final String OooOOOO;

    o0O0oo0o(SupportLifecycleFragmentImpl supportLifecycleFragmentImpl, LifecycleCallback lifecycleCallback, String str) {
        this.OooOOOo = supportLifecycleFragmentImpl;
        this.OooOOO = lifecycleCallback;
        this.OooOOOO = str;
    }

    // Replays the lifecycle events the fragment has already gone through on a late-added callback.
    @Override
    public final void run() {
        // The state is read at run time, so a step reached after posting is included. Example:
        // state 4 calls onCreate, onStart, onResume and onStop; state 2 stops after onStart.
        if (SupportLifecycleFragmentImpl.OooO0o(this.OooOOOo) > 0) {
            // Uses the tag's nested Bundle, or null if the fragment had no saved state.
            this.OooOOO.onCreate(SupportLifecycleFragmentImpl.OooO0oO(this.OooOOOo) != null ? SupportLifecycleFragmentImpl.OooO0oO(this.OooOOOo).getBundle(this.OooOOOO) : null);
        }
        if (SupportLifecycleFragmentImpl.OooO0o(this.OooOOOo) >= 2) {
            this.OooOOO.onStart();
        }
        if (SupportLifecycleFragmentImpl.OooO0o(this.OooOOOo) >= 3) {
            this.OooOOO.onResume();
        }
        if (SupportLifecycleFragmentImpl.OooO0o(this.OooOOOo) >= 4) {
            this.OooOOO.onStop();
        }
        if (SupportLifecycleFragmentImpl.OooO0o(this.OooOOOo) >= 5) {
            this.OooOOO.onDestroy();
        }
    }
}
