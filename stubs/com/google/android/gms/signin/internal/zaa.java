// Stand-in for Google Play services' sign-in result parcel (play-services-base, AuthAccountResult).
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class zaa implements Parcelable {
    private final int connectionResultCode;
    @Nullable
    private final Intent rawAuthResolutionIntent;

    public zaa(int connectionResultCode, @Nullable Intent rawAuthResolutionIntent) {
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = rawAuthResolutionIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(connectionResultCode);
        dest.writeTypedObject(rawAuthResolutionIntent, flags);
    }

    @NonNull
    public static final Creator<zaa> CREATOR = new Creator<zaa>() {
        @Override
        public zaa createFromParcel(Parcel in) {
            return new zaa(in.readInt(), in.readTypedObject(Intent.CREATOR));
        }

        @Override
        public zaa[] newArray(int size) {
            return new zaa[size];
        }
    };
}
