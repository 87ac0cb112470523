// Stand-in for Play services' ad value parcel (zzt): the precision, currency and value in micros of
// a paid event.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new oO0000Oo();

    public final int OooOOO;
    public final int OooOOOO;
    public final String OooOOOo;
    public final long OooOOo0;

    public zzt(int version, int precisionType, String currencyCode, long valueMicros) {
        this.OooOOO = version;
        this.OooOOOO = precisionType;
        this.OooOOOo = currencyCode;
        this.OooOOo0 = valueMicros;
    }
}
