// Stand-in for Google Play services' GoogleSignInClient (play-services-auth); its members are those
// of the shrunk OooO0O0_2.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import androidx.annotation.NonNull;

public class GoogleSignInClient extends OooO0O0_2 {
    GoogleSignInClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        super(context, options);
    }
}
