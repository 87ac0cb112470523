// Stand-in for Play services' ad request info parcel (zzfq): a unit id, a format and the request.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzfq {
    public static final Parcelable.Creator<zzfq> CREATOR = new o0OO0oO0();

    public final String adUnitId;
    public final int format;
    public final zzm request;
    public final int version;

    public zzfq(String adUnitId, int format, zzm request, int version) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.request = request;
        this.version = version;
    }
}
