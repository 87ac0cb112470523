// Stand-in for the Play services ads parcel zzey (two ints and a string).
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzey {
    public static final Parcelable.Creator<zzey> CREATOR = new o0O0o000();

    public final int first;
    public final int second;
    public final String text;

    public zzey(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
