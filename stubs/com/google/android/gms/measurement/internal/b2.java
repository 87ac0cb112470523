// Stand-in for Play services measurement's service core (play-services-measurement): behind the service
// entry (oOo000Oo) it keeps events and user properties in the store (Oooo000_2) under the rules of the
// app's config (oOo00OO0), and holds consent and session properties. Events are kept, not uploaded: no
// upload server is on this host. It starts on the first call on the worker thread.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.text.TextUtils;

import app.util2.ElapsedCounter;

import java.util.HashMap;
import java.util.Map;

public final class b2 {
    final oO00o0 OooOOO;
    private final Oooo000_2 OooOOOO;
    private final oOo00OO0 OooOOOo;
    private final l2 OooOOo0;
    private final Map<String, zzie> OooOOo = new HashMap<>();
    private final Map<String, o0OOO0o_2> OooOOoo = new HashMap<>();
    private final Map<String, p> OooOo00 = new HashMap<>();
    private boolean OooOo0;

    public b2(oO00o0 host) {
        OooOOO = host;
        OooOOOO = new Oooo000_2(this);
        OooOOOo = new oOo00OO0(this);
        OooOOo0 = new l2(this);
    }

    /** Starts the store on first use; runs on the worker thread. */
    final void Ooooooo() {
        zzl().OooO();
        if (!OooOo0) {
            OooOOOO.OooOOo0();
            OooOOOo.OooOOo0();
            OooOOo0.OooOOo0();
            OooOOO.OooOo0().OooOOOo(OooOOOo);
            OooOo0 = true;
        }
    }

    final void o0OoOo0() {
        if (!OooOo0) {
            throw new IllegalStateException("Measurement store is not started");
        }
    }

    /** Keeps the event unless the app's config blacklists it. */
    final void OooOOOO(zzbg event, zzo appInfo) {
        zzl().OooO();
        o0OoOo0();
        String appId = appInfo.OooOOO;
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (OooOOOo.Oooo0o0(appId, event.OooOOO)) {
            zzj().Oooo00O().OooO0OO("Dropping blacklisted event. appId, event", o0oo0000.OooOOo0(appId), OoooOoo().OooO0OO(event.OooOOO));
            return;
        }
        OooOOOO.OooOoOO(appId, appInfo.OooOOOO);
        OooOOOO.OooOo00(event, appId);
        zzj().OooOoOO().OooO0OO("Event stored. appId, event", o0oo0000.OooOOo0(appId), OoooOoo().OooO0OO(event.OooOOO));
    }

    /** Keeps an event logged for an app by its id alone. */
    final void OooOOOo(zzbg event, String appId) {
        OooOOOO(event, new zzo(appId, null, null, null, 100, null));
    }

    /** The app's consent as a Bundle (empty when none was set). */
    final android.os.Bundle OooO0O0(String appId) {
        zzie consent = OooOOo.get(appId);
        return consent == null ? new android.os.Bundle() : consent.OooOOO();
    }

    /** Registers the app. */
    final void OooO0Oo(zzo appInfo) {
        OooOOOO.OooOoOO(appInfo.OooOOO, appInfo.OooOOOO);
    }

    final String Oooo0o(zzo appInfo) {
        try {
            return zzl().OooOo0o(() -> {
                Ooooooo();
                OooO0Oo(appInfo);
                return OooOOOO.OooOoo0(appInfo.OooOOO);
            }).get();
        } catch (Exception e) {
            zzj().OooOoo0().OooO0OO("Failed to get app instance id. appId", o0oo0000.OooOOo0(appInfo.OooOOO), e);
            return null;
        }
    }

    final void OooOOoo(zzmz property, zzo appInfo) {
        o0OoOo0();
        OooO0Oo(appInfo);
        OooOOOO.OooOooO(appInfo.OooOOO, property);
    }

    final void OooOoO(String name, zzo appInfo) {
        o0OoOo0();
        OooOOOO.OooOooo(appInfo.OooOOO, name);
    }

    /** Conditional user properties are not kept by this store: each is logged. */
    final void OooOOO0(zzad property) {
        zzj().Oooo000().OooO0O0("Conditional user property not kept", property.OooOOOo.OooOOOO);
    }

    final void Oooo0oO(zzad property) {
        OooOOO0(property);
    }

    final void OooOOO(zzad property, zzo appInfo) {
        OooOOO0(property);
    }

    final void Oooo0oo(zzad property, zzo appInfo) {
        OooOOO0(property);
    }

    /** Sets or (with null) clears a session property. */
    final void OooOoO0(String name, p property) {
        if (property == null) {
            OooOo00.remove(name);
        } else {
            OooOo00.put(name, property);
        }
    }

    final zzie Oooo0o0(String appId) {
        return OooOOo.get(appId);
    }

    final void OooOo(String appId, zzie consent) {
        OooOOo.put(appId, consent);
    }

    final void OooOo0o(String appId, o0OOO0o_2 dmaConsent) {
        OooOOoo.put(appId, dmaConsent);
    }

    /** A granted consent would start an upload; nothing is uploaded on this host. */
    final void OoooOOO(zzo appInfo) {
        zzj().Oooo000().OooO0O0("Consent granted; no upload on this host. appId", o0oo0000.OooOOo0(appInfo.OooOOO));
    }

    /** Registers the app, as OooO0Oo. */
    final void OoooOO0(zzo appInfo) {
        o0OoOo0();
        OooO0Oo(appInfo);
    }

    final Context zza() {
        return OooOOO.zza();
    }

    final ElapsedCounter zzb() {
        return OooOOO.zzb();
    }

    final o0oo0000 zzj() {
        return OooOOO.zzj();
    }

    final oO00o000 zzl() {
        return OooOOO.zzl();
    }

    final OooOO0_2 OoooOOo() {
        return OooOOO.OooOo0();
    }

    final p2 OoooooO() {
        return OooOOO.Oooo00O();
    }

    final o0OOO0 OoooOoo() {
        return OooOOO.OooOo();
    }

    final oOo00OO0 Ooooo0o() {
        return OooOOOo;
    }

    final Oooo000_2 OoooOoO() {
        return OooOOOO;
    }

    final Oooo000_2 OooooOO() {
        return OooOOOO;
    }

    final l2 Oooooo() {
        return OooOOo0;
    }
}
