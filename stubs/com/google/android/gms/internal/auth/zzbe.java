// Stand-in for Google Play services' auth proxy API client (play-services-auth-base).
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import auth.api.ProxyOptions;

public final class zzbe implements Api.Client {
    public zzbe(Context context, Looper looper, ClientSettings settings, ProxyOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
    }
}
