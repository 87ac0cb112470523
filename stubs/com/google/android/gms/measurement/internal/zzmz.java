// Stand-in for Play services' user property parcel (play-services-measurement): name, time, value (a
// String, Long or Double; null clears the property) and origin.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzmz implements Parcelable {
    public final String OooOOOO;
    public final long OooOOOo;
    public final String OooOOo;
    private final Object OooOOo0;

    public zzmz(String name, long timestamp, Object value, String origin) {
        OooOOOO = name;
        OooOOOo = timestamp;
        OooOOo0 = value;
        OooOOo = origin;
    }

    zzmz(m2 row) {
        this(row.OooO0OO, row.OooO0Oo, row.OooO0o0, row.OooO0O0);
    }

    public final Object OooOooO() {
        return OooOOo0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OooOOOO);
        dest.writeLong(OooOOOo);
        dest.writeValue(OooOOo0);
        dest.writeString(OooOOo);
    }

    public static final Creator<zzmz> CREATOR = new Creator<zzmz>() {
        @Override
        public zzmz createFromParcel(Parcel in) {
            return new zzmz(in.readString(), in.readLong(), in.readValue(zzmz.class.getClassLoader()), in.readString());
        }

        @Override
        public zzmz[] newArray(int size) {
            return new zzmz[size];
        }
    };
}
