// Stand-in for Play services' ad request parcel (zzm): what the ad manager receives for one load.
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class zzm {
    /** Reads a request written across processes; the stand-in keeps none of its fields. */
    public static final Parcelable.Creator<zzm> CREATOR = new Parcelable.Creator<zzm>() {
        @Override
        public zzm createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.Oooo0o(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.Oooo0o0(parcel, SafeParcelReader.OooOooO(parcel));
            }
            SafeParcelReader.OooOo0O(parcel, end);
            return new zzm(8, -1L, new Bundle(), -1, null, false, -1, false, null, null, null, null, new Bundle(),
                    new Bundle(), null, null, null, false, null, -1, null, null, 60000, null, 0, 0L);
        }

        @Override
        public zzm[] newArray(int size) {
            return new zzm[size];
        }
    };

    public final Bundle extras;
    public final boolean isTestDevice;
    public final List<String> keywords;
    public final int timeoutMillis;
    public final long timestampMillis;

    public zzm(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
               int tagForChildDirected, boolean manualImpressions, String publisherProvidedId, zzfu searchParams,
               Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting,
               List<String> categoryExclusions, String requestAgent, String requestPackage, boolean designedForFamilies,
               Object adData, int tagForUnderAge, String maxAdContentRating, List<String> neighboringContentUrls,
               int timeoutMillis, String adString, int personalizationState, long timestampMillis) {
        this.extras = extras;
        this.isTestDevice = isTestDevice;
        this.keywords = keywords;
        this.timeoutMillis = timeoutMillis;
        this.timestampMillis = timestampMillis;
    }
}
