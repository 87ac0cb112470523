// Stand-in for the Play services ads parcel zzfu.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzfu {
    public static final Parcelable.Creator<zzfu> CREATOR = new o0OOO00();

    public final String query;

    public zzfu(String query) {
        this.query = query;
    }
}
