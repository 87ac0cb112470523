// Stand-in for Play services' trigger URI parcel (play-services-measurement): the URI and when it was set.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzmi implements Parcelable {
    public final String OooOOO;
    public final long OooOOOO;

    public zzmi(String uri, long timestamp) {
        OooOOO = uri;
        OooOOOO = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OooOOO);
        dest.writeLong(OooOOOO);
    }

    public static final Creator<zzmi> CREATOR = new Creator<zzmi>() {
        @Override
        public zzmi createFromParcel(Parcel in) {
            return new zzmi(in.readString(), in.readLong());
        }

        @Override
        public zzmi[] newArray(int size) {
            return new zzmi[size];
        }
    };
}
