// Stand-in for the Play services ads parcel zzx.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzx {
    public static final Parcelable.Creator<zzx> CREATOR = new oO000();

    public final int value;

    public zzx(int value) {
        this.value = value;
    }
}
