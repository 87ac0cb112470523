// Stand-in for Google Play services' HarmfulAppsData (play-services-safetynet): one harmful app found
// by a scan, read from a safe parcel by app.safetynet.HarmfulAppsCreator.
package com.google.android.gms.safetynet;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.safetynet.HarmfulAppsCreator;

public class HarmfulAppsData {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<HarmfulAppsData> CREATOR = new HarmfulAppsCreator();

    @Nullable
    public final String apkPackageName;
    @Nullable
    public final byte[] apkSha256;
    public final int apkCategory;

    public HarmfulAppsData(@Nullable String apkPackageName, @Nullable byte[] apkSha256, int apkCategory) {
        this.apkPackageName = apkPackageName;
        this.apkSha256 = apkSha256;
        this.apkCategory = apkCategory;
    }
}
