// Stand-in for Play services' offline ad buffering parcel (offline.buffering.zza): three strings,
// read by the project's OfflineAdParcelCreator.
package com.google.android.gms.ads.internal.offline.buffering;

import android.os.Parcelable;

import ads.parcel.OfflineAdParcelCreator;

public final class zza {
    public static final Parcelable.Creator<zza> CREATOR = new OfflineAdParcelCreator();

    public final String first;
    public final String second;
    public final String third;

    public zza(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
