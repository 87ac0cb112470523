// Stand-in for Play services' conditional user property parcel (play-services-measurement): the app, the
// origin and the property it sets.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzad implements Parcelable {
    public String OooOOO;
    public String OooOOOO;
    public zzmz OooOOOo;

    public zzad(String appId, String origin, zzmz property) {
        OooOOO = appId;
        OooOOOO = origin;
        OooOOOo = property;
    }

    zzad(zzad other) {
        this(other.OooOOO, other.OooOOOO, other.OooOOOo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OooOOO);
        dest.writeString(OooOOOO);
        dest.writeParcelable(OooOOOo, flags);
    }

    public static final Creator<zzad> CREATOR = new Creator<zzad>() {
        @Override
        public zzad createFromParcel(Parcel in) {
            return new zzad(in.readString(), in.readString(), in.readParcelable(zzmz.class.getClassLoader()));
        }

        @Override
        public zzad[] newArray(int size) {
            return new zzad[size];
        }
    };
}
