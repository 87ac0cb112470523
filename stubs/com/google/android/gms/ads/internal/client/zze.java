// Stand-in for Play services' ad error parcel (zze): code, message, domain and an optional cause.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcelable;

import ads.LoadAdError;

public final class zze {
    public static final Parcelable.Creator<zze> CREATOR = new o0O0o00O();

    public final int code;
    public final String message;
    public final String domain;
    public final zze cause;
    public final IBinder responseInfo;

    public zze(int code, String message, String domain, zze cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public final LoadAdError OooOooo() {
        return new LoadAdError(code, message, domain, cause == null ? null : cause.OooOooo());
    }
}
