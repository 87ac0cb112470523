// Stand-in for Play services' measurement event parcel (play-services-measurement): name, parameters,
// origin and time of one event.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbg implements Parcelable {
    public final String OooOOO;
    public final zzbb OooOOOO;
    public final String OooOOOo;
    public final long OooOOo0;

    public zzbg(String name, zzbb params, String origin, long timestamp) {
        OooOOO = name;
        OooOOOO = params;
        OooOOOo = origin;
        OooOOo0 = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + OooOOOo + ",name=" + OooOOO + ",params=" + (OooOOOO == null ? null : OooOOOO.Oooo00O());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OooOOO);
        dest.writeParcelable(OooOOOO, flags);
        dest.writeString(OooOOOo);
        dest.writeLong(OooOOo0);
    }
}
