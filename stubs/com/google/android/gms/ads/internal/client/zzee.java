// Stand-in for the Play services ads parcel zzee.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzee {
    public static final Parcelable.Creator<zzee> CREATOR = new o0O00OO();

    public final int value;

    public zzee(int value) {
        this.value = value;
    }
}
