// Stand-in for Play services' measurement event-parameters parcel (play-services-measurement): a Bundle
// that hands out copies.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzbb implements Parcelable {
    private final Bundle OooOOO;

    public zzbb(Bundle params) {
        OooOOO = params;
    }

    final int OooOooO() {
        return OooOOO.size();
    }

    final String Oooo(String key) {
        return OooOOO.getString(key);
    }

    public final Bundle Oooo00O() {
        return new Bundle(OooOOO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(OooOOO);
    }
}
