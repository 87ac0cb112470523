// Stand-in for Google Play services' GoogleSignInClient (play-services-auth): hands out the intent
// that starts the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import auth.signin.internal.SignInCommon;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        return SignInCommon.getSignInIntent2(context, options);
    }
}
