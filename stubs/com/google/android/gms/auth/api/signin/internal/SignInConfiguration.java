// Stand-in for Google Play services' sign-in configuration (play-services-auth): the calling package
// and its options, sent to the sign-in screen. Written as a safe parcel (field 2 package, field 5
// options), which SignInConfigurationCreator reads.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.signin.internal.SignInConfigurationCreator;

public final class SignInConfiguration implements Parcelable {
    @NonNull
    public static final Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();

    private final String packageName;
    @Nullable
    private final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, @Nullable GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Nullable
    public GoogleSignInOptions getGoogleConfig() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, packageName);
        SafeParcelWriter.writeParcelable(dest, 5, options, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
