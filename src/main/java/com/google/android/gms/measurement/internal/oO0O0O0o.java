/*
 * Runnable that builds consent from a zzo, stores it for the request's package on the owner's
 * context, and calls OoooOOO with the request when OooOOoo of the new consent against the previous
 * one is true; when a feature check passes it also stores a DMA consent.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.o0OoOo0_2;
import com.google.android.gms.internal.measurement.zzql;

final class oO0O0O0o implements Runnable {
    private final oOo000Oo OooOOOO;
    private final zzo OooOOO;

    @Override
    public final void run() {
        oOo000Oo.o0OO00O(this.OooOOOO).Ooooooo();
        b2 measurementContext = oOo000Oo.o0OO00O(this.OooOOOO);
        zzo requestInfo = this.OooOOO;
        measurementContext.zzl().OooO();
        measurementContext.o0OoOo0();
        o0OoOo0_2.OooO0oO(requestInfo.OooOOO);
        // 100 is used as the source unless both zzql.zzb() and the o0000oO flag are on, in which
        // case the request's Oooo0oO is used instead.
        int consentSource = 100;
        if (zzql.zzb() && measurementContext.OoooOOo().OooOOO(o00000O0_2.o0000oO)) {
            consentSource = requestInfo.Oooo0oO;
        }
        zzie consent = zzie.OooO0o(requestInfo.Oooo0, consentSource);
        // The previous consent is read before OooOo stores the new one, so the comparison below
        // sees the old value.
        zzie previousConsent = measurementContext.Oooo0o0(requestInfo.OooOOO);
        measurementContext.zzj().Oooo000().OooO0OO("Setting consent, package, consent", requestInfo.OooOOO, consent);
        measurementContext.OooOo(requestInfo.OooOOO, consent);
        if (consent.OooOOoo(previousConsent)) {
            measurementContext.OoooOOO(requestInfo);
        }
        if (zzql.zzb() && measurementContext.OoooOOo().OooOOO(o00000O0_2.o0000oO)) {
            o0OOO0o_2 dmaConsent = o0OOO0o_2.OooO0OO(requestInfo.Oooo0oo);
            // A DMA consent equal to o0OOO0o_2.OooO0o is neither logged nor stored.
            if (!o0OOO0o_2.OooO0o.equals(dmaConsent)) {
                measurementContext.zzj().Oooo000().OooO0OO("Setting DMA consent. package, consent", requestInfo.OooOOO, dmaConsent.OooO());
                measurementContext.OooOo0o(requestInfo.OooOOO, dmaConsent);
            }
        }
    }

    oO0O0O0o(oOo000Oo owner, zzo requestInfo) {
        this.OooOOOO = owner;
        this.OooOOO = requestInfo;
    }
}
