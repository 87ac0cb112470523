// Stand-in for Play services' consent parcel (play-services-measurement): the consent as a Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzam implements Parcelable {
    public final Bundle OooOOO;

    public zzam(Bundle consent) {
        OooOOO = consent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(OooOOO);
    }

    public static final Creator<zzam> CREATOR = new Creator<zzam>() {
        @Override
        public zzam createFromParcel(Parcel in) {
            return new zzam(in.readBundle(zzam.class.getClassLoader()));
        }

        @Override
        public zzam[] newArray(int size) {
            return new zzam[size];
        }
    };
}
