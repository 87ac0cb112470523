/*
 * Creates the credentials API client, casting the generic options object to CredentialSaveOptions
 * and passing it on with the context, looper, settings and both callbacks.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbe;

final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type throw ClassCastException here; null passes the cast and
        // reaches the client as null.
        return new zbe(context, looper, clientSettings, ((CredentialSaveOptions)options), connectionCallbacks, connectionFailedListener);
    }
}
