// Stand-in for Google Play services' authorization result (play-services-auth).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

public final class AuthorizationResult {
    @Nullable
    private final String serverAuthCode;
    @Nullable
    private final String accessToken;
    @Nullable
    private final String idToken;
    @Nullable
    private final List<String> grantedScopes;
    @Nullable
    private final GoogleSignInAccount account;
    @Nullable
    private final PendingIntent pendingIntent;

    public AuthorizationResult(@Nullable String serverAuthCode, @Nullable String accessToken, @Nullable String idToken,
            @Nullable List<String> grantedScopes, @Nullable GoogleSignInAccount account, @Nullable PendingIntent pendingIntent) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.account = account;
        this.pendingIntent = pendingIntent;
    }
}
