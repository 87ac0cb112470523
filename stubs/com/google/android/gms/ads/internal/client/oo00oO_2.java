// Stand-in for Play services' paid event listener stub base (IOnPaidEventListener.Stub, shrunk
// oo00oO_2).
package com.google.android.gms.ads.internal.client;

public abstract class oo00oO_2 {
    public abstract void o0000O00(zzt value);

    public abstract boolean zzf();
}
