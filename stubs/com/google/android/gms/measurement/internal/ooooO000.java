// Stand-in for Play services measurement's analytics front end in the app (play-services-measurement): it
// takes events, user properties and consent from the app and hands events to the registered listeners.
// No measurement service runs on this host, so nothing is sent on from here; each call is logged.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ooooO000 extends o0O000o0 {
    final o00oO0o_2 OooOOO = new oOOOOo0O(this, this);
    private final Set<oOO00O0> OooO0OO = new CopyOnWriteArraySet<>();
    private boolean OooO0Oo;

    ooooO000(oO00o0 host) {
        super(host);
    }

    @Override
    protected final boolean OooOo0O() {
        return false;
    }

    static o00oO0o_2 OooOo0o(ooooO000 analytics) {
        return analytics.OooOOO;
    }

    /** Marks whether a trigger registration is running. */
    static void Oooo0o0(ooooO000 analytics, boolean running) {
        analytics.OooO0Oo = running;
    }

    final void Oooo00O(AppMeasurementDynamiteService.OooO00o_2 listener) {
        OooOOo0();
        if (!OooO0OO.add(listener)) {
            zzj().Oooo00O().OooO00o("OnEventListener already registered");
        }
    }

    final void OooOoo(boolean enabled) {
        OooO00o.OooO0O0(enabled);
    }

    final void OoooO(String origin, String name, Bundle params, String target) {
        OoooO00(origin, name, zzb().getStartTime(), params, false, true, true, target);
    }

    final void o00oO0O(String origin, String name, Bundle params) {
        OoooO00(origin, name, zzb().getStartTime(), params, false, true, true, null);
    }

    final void OoooO00(String origin, String name, long timestamp, Bundle params, boolean fromApp, boolean callListeners, boolean interceptable, String target) {
        OooO();
        if (!OooO00o.OooOO0O()) {
            zzj().Oooo000().OooO00o("Event not sent since app measurement is disabled");
            return;
        }
        zzj().OooOoOO().OooO0OO("Logging event", name, params);
        if (callListeners) {
            for (oOO00O0 listener : OooO0OO) {
                listener.OooO00o(origin, name, params == null ? new Bundle() : new Bundle(params), timestamp);
            }
        }
    }

    final void o000oOoO(String origin, String name, Object value, long timestamp) {
        OooO();
        zzj().OooOoOO().OooO0OO("Setting user property", name, value);
    }

    final void OooOoo0(Bundle consent, int source, long timestamp) {
        zzj().OooOoOO().OooO0OO("Setting consent, source", consent, source);
    }

    final void OooOoO(long timestamp, boolean clearPreferences) {
        OooO();
        zzj().OooOoOO().OooO00o("Resetting analytics data");
        if (clearPreferences) {
            OooO0o0().OooOoOO().edit().clear().apply();
        }
    }

    final void o00O0O() {
        OooO();
        zzj().Oooo000().OooO0O0("Trigger registration running", OooO0Oo);
    }

    final void o00Ooo() {
        OooO();
        zzj().OooOoOO().OooO0O0("Measurement enabled", OooO00o.OooOO0O());
    }
}
