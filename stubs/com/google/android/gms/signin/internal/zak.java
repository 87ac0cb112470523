// Stand-in for Google Play services' sign-in response parcel (play-services-base): the connection
// result of a sign-in.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class zak implements Parcelable {
    private final ConnectionResult connectionResult;

    public zak(@NonNull ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        connectionResult.writeToParcel(dest, flags);
    }

    @NonNull
    public static final Creator<zak> CREATOR = new Creator<zak>() {
        @Override
        public zak createFromParcel(Parcel in) {
            return new zak(ConnectionResult.CREATOR.createFromParcel(in));
        }

        @Override
        public zak[] newArray(int size) {
            return new zak[size];
        }
    };
}
