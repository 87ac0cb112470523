// Stand-in for Google Play services' sign-in response parcel (play-services-base): granted scopes and
// an error message, written as a safe parcel (field 1 scopes, field 2 message) that
// SignInResponseCreator reads.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import signin.internal.SignInResponseCreator;

public final class zag implements Parcelable {
    @NonNull
    public static final Creator<zag> CREATOR = new SignInResponseCreator();

    @Nullable
    private final List<String> grantedScopes;
    @Nullable
    private final String errorMessage;

    public zag(@Nullable List<String> grantedScopes, @Nullable String errorMessage) {
        this.grantedScopes = grantedScopes;
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringList(dest, 1, grantedScopes);
        SafeParcelWriter.writeString(dest, 2, errorMessage);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
