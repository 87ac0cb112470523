// Stand-in for the Play services ads parcel zzfs (two ints).
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzfs {
    public static final Parcelable.Creator<zzfs> CREATOR = new o0OO();

    public final int first;
    public final int second;

    public zzfs(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
