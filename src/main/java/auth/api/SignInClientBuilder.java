/*
 * Creates the Google sign-in client from GoogleSignInOptions and reports which scopes a given
 * options object implies, so callers can learn them before the client connects.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

import auth.signin.internal.SignInApiOptions;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options are cast to GoogleSignInOptions without a check; null options reach
        // SignInApiOptions as null.
        return new SignInApiOptions(context, looper, clientSettings, ((GoogleSignInOptions)options), connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final List getImpliedScopes(@Nullable Object options) {
        // Null options imply an empty list; otherwise the list comes from the options object
        // itself, and options of another type throw ClassCastException.
        return options == null ? Collections.emptyList() : ((GoogleSignInOptions)options).Oooo000();
    }
}
