// Stand-in for Google Play services' Credentials API client (play-services-auth).
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import auth.api.CredentialSaveOptions;

public final class zbe implements Api.Client {
    public zbe(Context context, Looper looper, ClientSettings settings, CredentialSaveOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
    }
}
