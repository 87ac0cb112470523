// Stand-in for Play services' adapter response info parcel (zzv). The stand-in ad service runs in
// this process, so nothing writes it across a process boundary.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzv implements Parcelable {
    public static final Parcelable.Creator<zzv> CREATOR = new oO0000o0();

    public final String adapterClassName;
    public final long latencyMillis;
    public final zze error;
    public final Bundle credentials;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    public zzv(String adapterClassName, long latencyMillis, zze error, Bundle credentials, String adSourceName,
               String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.error = error;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("The stand-in ad service does not send response info across processes.");
    }
}
