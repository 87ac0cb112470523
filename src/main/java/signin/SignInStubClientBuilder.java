/*
 * Supplies the builder that SignIn pairs with internalClientKey to form internalApi; buildClient
 * reads its options as a SignInAccountKey.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInStubClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectedCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object that is not a SignInAccountKey fails this cast with
        // ClassCastException.
        SignInAccountKey key = (SignInAccountKey) options;
        int ignored = com.google.android.gms.signin.internal.OooO00o_2.OooO0o0;
        throw null;
    }
}
