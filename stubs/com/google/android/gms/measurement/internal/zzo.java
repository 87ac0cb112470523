// Stand-in for Play services' measurement app-metadata parcel (play-services-measurement): the calling
// app's ids and consent strings, with only the fields the measurement service reads.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzo implements Parcelable {
    public final String OooOOO;
    public final String OooOOOO;
    public final String OooOooO;
    public final String Oooo0;
    public final int Oooo0oO;
    public final String Oooo0oo;

    public zzo(String appId, String gmpAppId, String adMobAppId, String consent, int consentSource, String dmaConsent) {
        OooOOO = appId;
        OooOOOO = gmpAppId;
        OooOooO = adMobAppId;
        Oooo0 = consent;
        Oooo0oO = consentSource;
        Oooo0oo = dmaConsent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OooOOO);
        dest.writeString(OooOOOO);
        dest.writeString(OooOooO);
        dest.writeString(Oooo0);
        dest.writeInt(Oooo0oO);
        dest.writeString(Oooo0oo);
    }
}
