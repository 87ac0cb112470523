/*
 * Event payload that carries a MobileAdsManager reference in a public final field.
 */
package com.google.android.gms.ads.internal.client;

import ads.callbacks.AdEventPayload;

public final class o0oO0O0o
    implements AdEventPayload
{

    public final MobileAdsManager OooO00o;

    public o0oO0O0o(MobileAdsManager manager)
    {
        OooO00o = manager;
    }
}
