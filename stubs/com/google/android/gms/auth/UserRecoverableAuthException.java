// Stand-in for Google Play services' auth exception (play-services-auth-base): a token request that
// the user can fix by going through the returned intent (e.g. granting consent).
package com.google.android.gms.auth;

import android.content.Intent;

import androidx.annotation.Nullable;

public class UserRecoverableAuthException extends GoogleAuthException {
    @Nullable
    private final Intent intent;

    public UserRecoverableAuthException(String message, @Nullable Intent intent) {
        super(message);
        this.intent = intent;
    }

    @Nullable
    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
