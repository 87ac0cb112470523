// Stand-in for Play services' ads client flags (zzbdk): background loading of banners (zzf) and of
// full-screen ads (zzj), both off.
package com.google.android.gms.internal.ads;

public final class zzbdk {
    public static final zzbbd zzf = new zzbbd("gads:banner_load_on_background_thread", Boolean.FALSE);
    public static final zzbbd zzj = new zzbbd("gads:fullscreen_load_on_background_thread", Boolean.FALSE);

    private zzbdk() {
    }
}
