/*
 * Builds the client behind SignIn.api: buildClient casts the options to SignInOptions, then
 * constructs an OooO00o_2 from the context, looper, the flag true, the client settings, a value
 * OooO0o0 computes from those same settings, and both connection listeners.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectedCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object of any other type makes this cast throw ClassCastException;
        // null passes the cast.
        SignInOptions signInOptions = (SignInOptions) options;
        return new com.google.android.gms.signin.internal.OooO00o_2(
            context, looper, true, clientSettings,
            com.google.android.gms.signin.internal.OooO00o_2.OooO0o0(clientSettings),
            connectedCallbacks, connectionFailedListener);
    }
}
