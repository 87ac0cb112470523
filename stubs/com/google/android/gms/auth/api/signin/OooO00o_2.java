// Stand-in for Google Play services' GoogleSignIn entry point (play-services-auth) under its shrunk
// name: OooO0O0 is getClient for a context.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import androidx.annotation.NonNull;

public final class OooO00o_2 {
    private OooO00o_2() {
    }

    @NonNull
    public static OooO0O0_2 OooO0O0(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
