// Stand-in for Google Play services' sign-in client (play-services-base, SignInClientImpl) under its
// shrunk name; OooO0o0 turns client settings into the client's extras.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class OooO00o_2 implements Api.Client {
    public static final int OooO0o0 = 0;

    private final Bundle extras;

    public OooO00o_2(Context context, Looper looper, boolean requireSignIn, ClientSettings settings, Bundle extras,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        this.extras = extras;
    }

    @NonNull
    public static Bundle OooO0o0(@NonNull ClientSettings settings) {
        return new Bundle();
    }
}
